/*
 * Reacts to task events. The first two TaskEvent constants hand control to the TaskStarter. Any
 * other event passes the stored observer to the view model's attention holder, passes any job held
 * in jobRef to a helper, and resets the deadline and last value. jobRef, deadline and lastValue
 * are holders received from the caller, so these writes reach the code that created them.
 */
package app.attention.state;

import app.course.training.TrainingTask.TaskEvent;
import b1.t.c.s;
import b1.t.c.t;
import t0.a.e1_2;
import x0.n.f0;

public final class PlayStateObserver<T> implements f0 {
    public final AttentionViewModel viewModel;
    public final TaskStarter taskStarter;
    public final f0 observer;
    public final t jobRef;
    public final s deadline;
    public final s lastValue;

    @Override
    public void a(Object obj) {
        TaskEvent taskEvent = (TaskEvent)obj;
        // A null event is ignored.
        if(taskEvent != null) {
            // The first two events start observing; any other stops it and resets the timers
            int ordinal = taskEvent.ordinal();
            // The check uses declaration order, so reordering the TaskEvent constants changes
            // which events start observing.
            if(ordinal == 0 || ordinal == 1) {
                PlayStateObserver.this.taskStarter.startObserving();
                return;
            }

            PlayStateObserver.this.viewModel.attentionLiveData.j(PlayStateObserver.this.observer);
            e1_2 job = (e1_2)PlayStateObserver.this.jobRef.a;
            if(job != null) {
                y0.o.a.i.s(job, null, 1, null);
            }

            // The deadline becomes Long.MAX_VALUE and the last value becomes zero, so the next run
            // starts from these values.
            PlayStateObserver.this.deadline.a = 0x7FFFFFFFFFFFFFFFL;
            PlayStateObserver.this.lastValue.a = 0L;
        }

    }

    public PlayStateObserver(AttentionViewModel viewModel, TaskStarter taskStarter, f0 observer, t jobRef, s deadline, s lastValue) {
        this.viewModel = viewModel;
        this.taskStarter = taskStarter;
        this.observer = observer;
        this.jobRef = jobRef;
        this.deadline = deadline;
        this.lastValue = lastValue;
    }
}
