package liveclass.dialogs;

import android.view.View;

import tech.velvivan.jalrivia.liveclass.ui.fragments.DistributionFragment;

/** The distribution's filter: opens FilterStudentsDialog, whose choice IndexSelectionHandler keeps as the pending ids. */
public final class FilterClickListener implements View.OnClickListener {
    public final DistributionFragment fragment;

    public FilterClickListener(DistributionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new FilterStudentsDialog(new IndexSelectionHandler(this)).show(fragment.getChildFragmentManager(), FilterStudentsDialog.class.getSimpleName());
    }
}
