/*
 * Timer contract that exposes remaining and used time as LiveData, with start, pause, resume,
 * restore and release.
 */
package app.course.training;

import androidx.lifecycle.LiveData;

public interface TimerController {

    LiveData<Integer> getTimeRemaining();

    LiveData<Integer> getTimeUsed();

    void start();

    void pause();

    void resume();

    void restore(int time, boolean flag);

    void release();

}
