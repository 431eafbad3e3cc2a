/*
 * Receives a Double reading and, only while the data source reports paused and the activity
 * reports training started, passes it to the activity's progress listener. In the same case it
 * records the reading as an attention value in the course view model, together with the timer's
 * time used.
 */
package app.course.training;

import app.course.viewmodel.BaseCourseViewModel;
import app.training.api.TrainingViewModel;

public final class DoubleProgressCallback extends b1.t.c.k implements b1.t.b.l {
  public final BaseCourseActivity viewModel;

  public final TrainingViewModel dataSource;

  @Override
  public Object j(Object input) {
    Double it = (Double)input;

    if (this.dataSource.isPaused() && this.viewModel.isTrainingStarted()) {
      this.viewModel.getProgressListener().invoke(it);
      BaseCourseViewModel courseViewModel = this.viewModel.getCourseViewModel();
      double value = ((Number)it).doubleValue();
      Integer timeUsed = (Integer) this.viewModel.getTrainingTimer().getTimeUsed().getValue();
      // Until the timer has published a time used, readings are recorded at time 0.
      if (timeUsed == null) {
        timeUsed = 0;
      }
      courseViewModel.addAttentionValue(value, timeUsed);
    }
    return b1.m.a;
  }

  public DoubleProgressCallback(BaseCourseActivity viewModel, TrainingViewModel dataSource) {
    super(1);
    this.viewModel = viewModel;
    this.dataSource = dataSource;
  }
}
