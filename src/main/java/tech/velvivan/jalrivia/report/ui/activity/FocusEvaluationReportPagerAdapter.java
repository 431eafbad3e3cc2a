/*
 * Supplies the four report pages to the ViewPager2 and creates each page's fragment on demand. It
 * uses the activity's fragment manager and lifecycle, so the page fragments belong to the hosting
 * activity.
 */
package tech.velvivan.jalrivia.report.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.report.fragment.DimensionReportFragment;
import app.report.fragment.InnerDimensionReportFragment;
import app.report.fragment.LciReportFragment;
import app.report.fragment.ReportNeuralFragment;

import androidx.fragment.app.FragmentActivity;

public final class FocusEvaluationReportPagerAdapter extends FragmentStateAdapter {
    public FocusEvaluationReportPagerAdapter(FragmentActivity activity, FocusEvaluationReportObserver focusEvaluationReportObserver) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    @Override
    public Fragment createFragment(int i) {
        // Position 0 gives DimensionReportFragment, 1 gives InnerDimensionReportFragment and 2
        // gives ReportNeuralFragment; 3, and any other index that reaches default, gives
        // LciReportFragment.
        switch (i) {
            case 0:
                return new DimensionReportFragment();
            case 1:
                return new InnerDimensionReportFragment();
            case 2:
                return new ReportNeuralFragment();
            default:
                return new LciReportFragment();
        }
    }
}
