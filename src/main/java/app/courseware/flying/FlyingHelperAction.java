/*
 * A no-argument function that toggles the FlyingHelper view found by R.id.flying_helper through
 * the activity's findCachedView, then returns Unit. The cast fails if that view is of another
 * type.
 */
package app.courseware.flying;

import b1.Unit;
import b1.t.b.Function0;
import b1.t.c.Lambda;
import tech.velvivan.jalrivia.course.courseware.activity.CoursewareActivity;
import tech.velvivan.jalrivia.course.ui.widget.FlyingHelper;
import tech.velvivan.jalrivia.full.R;

public final class FlyingHelperAction extends Lambda implements Function0 {

  public FlyingHelperAction(CoursewareActivity activity) {
    super(0);
    this.activity = activity;

  }

  @Override
  public Object a() {
    ((FlyingHelper) this.activity.findCachedView(R.id.flying_helper)).toggle();

    return Unit.a;
  }

  public final CoursewareActivity activity;
}
