/*
 * Runnable form of FlyingHelperAction: each run looks up the R.id.flying_helper view through
 * findCachedView, casts it to FlyingHelper and toggles it.
 */
package app.courseware.flying;

import tech.velvivan.jalrivia.course.courseware.activity.CoursewareActivity;
import tech.velvivan.jalrivia.course.ui.widget.FlyingHelper;
import tech.velvivan.jalrivia.full.R;

public final class FlyingHelperRunnable implements Runnable {

  public FlyingHelperRunnable(CoursewareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ((FlyingHelper) activity.findCachedView(R.id.flying_helper))
        .toggle();
  }

  public final CoursewareActivity activity;
}
