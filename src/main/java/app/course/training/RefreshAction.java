/*
 * A no-argument callback that calls clearCourseState on the held activity each time it is invoked.
 */
package app.course.training;

public final class RefreshAction extends b1.t.c.k implements b1.t.b.a {
  public final BaseCourseActivity viewModel;

  @Override
  public Object a() {
    this.viewModel.clearCourseState();
    return b1.m.a;
  }

  public RefreshAction(BaseCourseActivity viewModel) {
    super(0);
    this.viewModel = viewModel;
  }
}
