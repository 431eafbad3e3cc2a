/*
 * Reports a tap on a student row to the adapter's action listener as onStudentClick. Taps that
 * come within one second of the last accepted tap are dropped.
 */
package classmanagement.adapter;

import android.view.View;

import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel;

public final class StudentClickListener implements View.OnClickListener {
  public long lastClickTime;
  public final StudentListAdapter adapter;
  public final StudentModel student;

  @Override
  public void onClick(View view) {
    long currentClickTime = System.currentTimeMillis();
    // If a tap is accepted at 5000 ms, a tap at 5600 is dropped because 600 is not over 1000,
    // while a tap at 6001 goes through.
    if (currentClickTime - lastClickTime > 1000L) {
      lastClickTime = currentClickTime;
      adapter.listener.onStudentClick(student);
    }
  }

  public StudentClickListener(long interval, StudentListAdapter adapter, StudentModel student) {
    this.adapter = adapter;
    this.student = student;
  }
}
