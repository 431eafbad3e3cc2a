/*
 * Keeps a student's checked flag in step with its row checkbox. Each change is written to the
 * StudentModel first, and only then is the adapter's action listener told that the selection
 * changed.
 */
package classmanagement.adapter;

import android.widget.CompoundButton;

import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel;

public final class StudentCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final StudentListAdapter adapter;
  public final StudentModel student;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    student.setChecked(checked);
    adapter.listener.onSelectionChanged();
  }

  public StudentCheckListener(StudentListAdapter adapter, StudentModel student) {
    this.adapter = adapter;
    this.student = student;
  }
}
