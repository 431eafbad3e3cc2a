/*
 * Shows the growth entry layout and logs each lifecycle step it overrides. Apart from logging,
 * onViewCreated only looks up the nav controller of the profile nav host. releaseResources does
 * nothing, so no state is kept across views.
 */
package focusdata.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseFragment;
import app.base.ViewUtils;

import tech.velvivan.jalrivia.full.R;

@Route(path = "/focusdata/growth_entry")
public final class GrowthEntryFragment extends BaseFragment {

    @Override
    public void releaseResources() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.focusdata_fragment_growth_entry;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        y0.l.a.g.a("GrowthEntryFragment, onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        y0.l.a.g.a("GrowthEntryFragment, onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        y0.l.a.g.a("GrowthEntryFragment, onResume");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        y0.l.a.g.a("GrowthEntryFragment, onViewCreated");
        // The returned controller is not kept in a field, so any later navigation has to look it
        // up again.
        ViewUtils.findNavController(this, R.id.profile_nav_host_fragment);
    }
}
