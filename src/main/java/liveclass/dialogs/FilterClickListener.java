package liveclass.dialogs;

import android.view.View;

import app.liveclass.adapter.StudentFilterAdapter;
import app.teaching.model.LiveStudentData;
import java.util.List;

import tech.velvivan.jalrivia.liveclass.ui.fragments.DistributionFragment;

/** The distribution's filter: opens FilterStudentsDialog on the distribution's students, whose choice IndexSelectionHandler keeps as the pending ids. */
public final class FilterClickListener implements View.OnClickListener {
    public final DistributionFragment fragment;

    public FilterClickListener(DistributionFragment fragment) {
        this.fragment = fragment;
    }

    /** The sheet lists the distribution's students (LiveClassRepository.plans) in their order, the positions its choice gives. */
    @Override
    public void onClick(View view) {
        FilterStudentsDialog dialog = new FilterStudentsDialog(new IndexSelectionHandler(this));
        dialog.distributionAdapter = new StudentFilterAdapter(fragment.requireContext());
        List<LiveStudentData> students = fragment.getViewModel().repository.plans.getValue();
        if (students != null) for (LiveStudentData student : students) dialog.distributionAdapter.students.add(new StudentFilterAdapter.Student(student.name, false, 2));
        dialog.show(fragment.getChildFragmentManager(), FilterStudentsDialog.class.getSimpleName());
    }
}
