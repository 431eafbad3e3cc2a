/*
 * Tracks a stepwise check: each value fed to onVolumeChanged is compared with the number held in
 * step. The outcome is passed to checked.k, and on a match number + 1 goes to step.k. volume and
 * step are created with 100 and 1, level starts at ZenrinexLevel.ONE, and soundName starts null.
 */
package app.course.progress;

import androidx.lifecycle.LiveData;

import app.course.repository.CourseRepository;
import b1.Unit;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import zenrinex.mode.ZenrinexLevel;

import x0.n.e0;
import x0.n.r0;

public final class ProgressViewModel extends r0 {

  public String soundName;
  public final e0<Integer> volume;
  public final e0<Integer> step;
  public LiveData<Integer> progressLive;
  public final e0<Boolean> checked;

  public final CourseRepository repository;
  public ZenrinexLevel level;

  public ProgressViewModel(CourseRepository repository) {
  	Intrinsics.e(repository, "repository");
    this.repository = repository;
    this.level = ZenrinexLevel.ONE;
    this.volume = new e0<>(100);
    this.step = new e0<>(1);
    this.checked = new e0<>();
    this.progressLive = new e0<>();

    // Checks the value against the expected step; a match advances the step by one.
    final class VolumeChangedCallback extends Lambda implements Function1 {
      VolumeChangedCallback() {
        super(1);
      }

      @Override
      public Object j(Object value) {
        // With step holding 1, passing 1 gives checked TRUE and step 2; passing 3 next gives
        // checked FALSE and leaves step at 2. A null from step.d() counts as a mismatch.
        int number = ((Number) value).intValue();
        Integer expected = ProgressViewModel.this.step.d();
        if (expected == null || expected.intValue() != number) {
          ProgressViewModel.this.checked.k(Boolean.FALSE);
        } else {
          ProgressViewModel.this.checked.k(Boolean.TRUE);
          ProgressViewModel.this.step.k(number + 1);
        }
        return Unit.a;
      }
    }
    this.onVolumeChanged = new VolumeChangedCallback();
  }

  public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onVolumeChanged;

  public final void setLevel(ZenrinexLevel level) {
    Intrinsics.e(level, "<set-?>");
    this.level = level;
  }
}
