/*
 * Calls finishTraining() through the stored listener at most once per second. lastClickTime starts
 * at 0, so the first click passes; a click 600 ms later is ignored, and one 1200 ms later passes.
 */
package app.courseware.flying;

import android.view.View;

import tech.velvivan.jalrivia.course.courseware.activity.CoursewareActivity.FinishListener;

public final class DebouncedClickListener implements View.OnClickListener {

  public long lastClickTime;

  @Override
  public void onClick(View v) {
    long now = System.currentTimeMillis();
    if (now - lastClickTime > 1000L) {
      lastClickTime = now;
      listener.this$0.finishTraining();
    }
  }

  public DebouncedClickListener(long time, FinishListener finishListener) {
    this.listener = finishListener;
  }

  public final FinishListener listener;
}
