/*
 * Fragment routed at "/liveclass/entry" that only supplies its layout; releaseResources does
 * nothing and onDestroyView only delegates to the base class.
 */
package liveclass.dialogs;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseFragment;
import tech.velvivan.jalrivia.full.R;

@Route(path = "/liveclass/entry")
public final class LiveClassEntryFragment extends BaseFragment {

    @Override
    public void releaseResources() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.liveclass_fragment_entry;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
