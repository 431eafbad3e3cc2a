/*
 * Takes a Boolean contact flag and calls onHeadbandRestored on the held BaseCourseActivity when it
 * is true, or onHeadbandLost when it is false.
 */
package app.course.training;

public final class ContactedHandler extends b1.t.c.k implements b1.t.b.l {
  public final BaseCourseActivity viewModel;

  @Override
  public Object j(Object input) {
    Boolean isContacted = (Boolean)input;
    b1.t.c.j.d(isContacted, "isContacted");

    if (isContacted.booleanValue()) {
      this.viewModel.onHeadbandRestored();
    } else {
      this.viewModel.onHeadbandLost();
    }
    return b1.m.a;
  }

  public ContactedHandler(BaseCourseActivity viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
