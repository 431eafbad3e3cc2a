/*
 * Forwards training task events to every SoundPlayer it was given. ON_RESUME calls autoResume on
 * each player's soundPool, ON_PAUSE calls autoPause, and ON_END calls release. ON_START and a null
 * event leave the players untouched.
 */
package app.course.training;

import x0.n.f0;

import app.audio.SoundPlayer;

public final class DispatchingObserver<T> implements f0 {
    public final SoundPlayer[] players;

    @Override
    public void a(Object t) {
        // The cast throws ClassCastException if the observed value is not a TaskEvent, while null
        // passes the cast and is skipped below.
        TrainingTask.TaskEvent it = (TrainingTask.TaskEvent) t;
        if (it != null) {
            switch (it) {
                case ON_START:
                    break;
                case ON_RESUME: {
                    SoundPlayer[] list = this.players;
                    int index = 0;

                    // Players are visited in array order, so an empty array makes every case a
                    // no-op.
                    for (int length = this.players.length; index < length; ++index) {
                        SoundPlayer player = list[index];
                        player.soundPool.autoResume();
                    }
                    break;
                }
                case ON_PAUSE: {
                    SoundPlayer[] list = this.players;
                    int index = 0;

                    for (int length = this.players.length; index < length; ++index) {
                        SoundPlayer player = list[index];
                        player.soundPool.autoPause();
                    }
                    break;
                }
                case ON_END: {
                    SoundPlayer[] list = this.players;
                    int index = 0;

                    for (int length = this.players.length; index < length; ++index) {
                        SoundPlayer player = list[index];
                        // Release is sent to every pool in the array, so the pools given to this
                        // observer end with the task.
                        player.soundPool.release();
                    }
                    break;
                }
            }

        }
    }

    public DispatchingObserver(SoundPlayer[] players) {
        this.players = players;
    }
}
