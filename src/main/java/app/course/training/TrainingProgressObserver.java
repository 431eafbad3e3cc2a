/*
 * Observes progress numbers and, once training has started, forwards each one as a double to the
 * activity's progress listener. It also records each value as an attention value at the timer's
 * current time used, with no data-source check.
 */
package app.course.training;

import app.course.viewmodel.BaseCourseViewModel;

import x0.n.f0;

public final class TrainingProgressObserver<T> implements f0<T> {
  public final BaseCourseActivity viewModel;

  @Override
  public final void a(T it) {
    // Any Number is accepted, and intValue truncates it, so 72.9 becomes 72.
    int progress = ((Number)it).intValue();

    if (this.viewModel.isTrainingStarted()) {
      this.viewModel.getProgressListener().invoke(Double.valueOf((double)progress));
      BaseCourseViewModel courseViewModel = this.viewModel.getCourseViewModel();
      Integer timeUsed = (Integer) this.viewModel.getTrainingTimer().getTimeUsed().getValue();
      // A timer that has not published a value yet counts as 0.
      if (timeUsed == null) {
        timeUsed = 0;
      }
      courseViewModel.addAttentionValue((double)progress, timeUsed);
    }
  }

  public TrainingProgressObserver(BaseCourseActivity viewModel) {
    this.viewModel = viewModel;
  }
}
