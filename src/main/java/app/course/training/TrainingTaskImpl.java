/*
 * Tracks a training task's state and passes pause and resume events to its events holder.
 * autoPause moves STARTED to PAUSED with ON_PAUSE. autoResume moves PAUSED back to STARTED with
 * ON_RESUME, unless isLocked is set.
 */
package app.course.training;

import androidx.lifecycle.LiveData;

import x0.n.e0;

import b1.t.c.j;

public final class TrainingTaskImpl implements TrainingTask {

    public TrainingTask.TaskState state;

    public long totalTime;

    public long startTime;

    public final e0<TrainingTask.TaskEvent> events;

    public boolean isLocked;

    @Override
    public LiveData<TaskEvent> getEvents() { return (LiveData) this.events; }

    public void autoPause() {
        y0.l.a.g.a("TrainingTask, autoPause");
        // Calls in any other state, including IDLE and PAUSED, change nothing, so repeated pauses
        // send only one event.
        if (this.state == TrainingTask.TaskState.STARTED) {
            this.setState(TrainingTask.TaskState.PAUSED);
            this.events.k(TrainingTask.TaskEvent.ON_PAUSE);
        }
    }


    public void autoResume() {
        y0.l.a.g.a("TrainingTask, autoResume");
        // While isLocked is true, a paused task stays paused even when resume is requested.
        if (!this.isLocked && this.state == TrainingTask.TaskState.PAUSED) {
            this.setState(TrainingTask.TaskState.STARTED);
            this.events.k(TrainingTask.TaskEvent.ON_RESUME);
        }
    }

    public void setState(TaskState state) {
        j.e(state, "<set-?>");
        this.state = state;
    }

    public TrainingTaskImpl() {
        super();
        // Starts IDLE, so neither autoPause nor autoResume acts until setState(STARTED) is called.
        this.state = TrainingTask.TaskState.IDLE;

        this.events = new e0<>();
    }
}
