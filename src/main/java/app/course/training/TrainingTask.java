/*
 * Contract for a training task that publishes TaskEvent values, while TaskState names the phases
 * that TrainingTaskImpl moves through.
 */
package app.course.training;

import androidx.lifecycle.LiveData;

public interface TrainingTask {

    LiveData<TrainingTask.TaskEvent> getEvents();

    public static enum TaskEvent {
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_END;

    }

    public static enum TaskState {
        IDLE,
        STARTED,
        PAUSED,
        DONE;

    }
}
