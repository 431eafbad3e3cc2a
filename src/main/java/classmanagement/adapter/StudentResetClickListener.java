/*
 * Sends a tap on a student's reset label to the adapter's action listener as onStudentReset. It
 * uses the same one-second throttle as row taps.
 */
package classmanagement.adapter;

import android.view.View;

import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel;

public final class StudentResetClickListener implements View.OnClickListener {
  public long lastClickTime;
  public final StudentListAdapter adapter;
  public final StudentModel student;

  @Override
  public void onClick(View v) {
    long currentClickTime = System.currentTimeMillis();
    // Each instance keeps its own last accepted time, which starts at zero, so the first tap
    // always passes.
    if (currentClickTime - lastClickTime > 1000L) {
      lastClickTime = currentClickTime;
      adapter.listener.onStudentReset(student);
    }
  }

  public StudentResetClickListener(long interval, StudentListAdapter adapter, StudentModel student) {
    this.adapter = adapter;
    this.student = student;
  }
}
