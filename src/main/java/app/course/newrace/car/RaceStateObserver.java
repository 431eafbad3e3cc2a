/*
 * Observes task events and maps each one, by ordinal, onto the owner's running flag. Events with
 * ordinal 0 also launch the car drawing and coin reward jobs.
 */
package app.course.newrace.car;

import androidx.lifecycle.Observer;

import app.course.training.TrainingTask.TaskEvent;

public final class RaceStateObserver<T> implements Observer<T> {
  public final NewRaceCarViewModel owner;

  public RaceStateObserver(NewRaceCarViewModel newRaceCarViewModel) {
    this.owner = newRaceCarViewModel;
  }

  @Override
  public final void onChanged(T t) {
    TaskEvent taskEvent = (TaskEvent) t;
    if (taskEvent != null) {
      // Ordinal 0 sets running and launches CarDrawJob and RewardCoinJob, again on every such
      // event. Ordinal 1 only sets running, and ordinals 2 and 3 clear it. Null and any other
      // ordinal change nothing. Reordering the TaskEvent constants would change this mapping.
      int ordinal = taskEvent.ordinal();
      if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal != 2 && ordinal != 3) {
            return;
          }
        } else {
          this.owner.running = true;
          return;
        }
      } else {
        NewRaceCarViewModel newRaceCarViewModel = this.owner;
        newRaceCarViewModel.running = true;
        y0.o.a.i.l0(x0.h.b.f.F(newRaceCarViewModel), null, null,
            new CarDrawJob(newRaceCarViewModel, null), 3, null);
        NewRaceCarViewModel newRaceCarViewModel2 = this.owner;
        y0.o.a.i.l0(x0.h.b.f.F(newRaceCarViewModel2), null, null,
            new RewardCoinJob(newRaceCarViewModel2, null), 3, null);
        return;
      }
      this.owner.running = false;
    }
  }
}
