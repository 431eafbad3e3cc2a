/*
 * Serves as the report entry screen registered under the ARouter path /report/entry. Once its view
 * exists, it finds the NavController of report_entry_nav_host_fragment and gives it the
 * report_nav_graph navigation graph with no start arguments.
 */
package app.report.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseFragment;
import app.base.ViewUtils;

import tech.velvivan.jalrivia.full.R;

/**
 * 报告入口
 *
 */

@Route(path = "/report/entry")
public final class ReportEntryFragment extends BaseFragment {

    public NavController navController;

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_entry;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        b1.t.c.j.e(view, "view");
        super.onViewCreated(view,savedInstanceState);
        navController = ViewUtils.findNavController(this, R.id.report_entry_nav_host_fragment);
        // Each new view sets the graph again, which shows the graph's start destination.
        navController.setGraph(R.xml.report_nav_graph,null);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
