/*
 * Collects paired readings into the course view model's two raw lists, but only while the data
 * source reports paused and the activity reports training started. Readings that arrive outside
 * that window are dropped.
 */
package app.course.training;

import java.util.List;
import java.util.Objects;

import app.course.viewmodel.BaseCourseViewModel;
import app.training.api.TrainingViewModel;

public final class TrainingDataCollector extends b1.t.c.k implements b1.t.b.l {
  public final BaseCourseActivity viewModel;

  public final TrainingViewModel dataSource;

  @Override
  public Object j(Object input) {
    kotlin.Pair it = (kotlin.Pair)input;

    // The gate is the same as in DoubleProgressCallback, so raw pairs and attention values are
    // gathered under one condition.
    if (this.dataSource.isPaused() && this.viewModel.isTrainingStarted()) {
      // Each call adds the pair's first to rawFirstValues and its second to rawSecondValues, so both lists grow by
      // one together.
      BaseCourseViewModel courseViewModel = this.viewModel.getCourseViewModel();
      b1.t.c.j.d(it, "it");
      // Throws NullPointerException when the activity has no course view model yet, before either
      // list is touched.
      Objects.requireNonNull(courseViewModel);
      b1.t.c.j.e(it, "data");
      ((List) courseViewModel.rawFirstValues).add(it.getFirst());
      ((List) courseViewModel.rawSecondValues).add(it.getSecond());
    }
    return b1.m.a;
  }

  public TrainingDataCollector(BaseCourseActivity viewModel, TrainingViewModel dataSource) {
    super(1);
    this.viewModel = viewModel;
    this.dataSource = dataSource;
  }
}
