/*
 * Ignores the value of its argument and calls onHeadbandLost on the held activity whenever that
 * activity's course view model reports the device as not connected.
 */
package app.course.training;

public final class DialogDismissHandler extends b1.t.c.k implements b1.t.b.l {
  public final BaseCourseActivity viewModel;

  @Override
  public Object j(Object input) {
    b1.t.c.j.e((a1.b.h.b)input, "it");

    if (!this.viewModel.getCourseViewModel().isDeviceConnected()) {
      this.viewModel.onHeadbandLost();
    }
    return b1.m.a;
  }

  public DialogDismissHandler(BaseCourseActivity viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
