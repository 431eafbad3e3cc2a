/*
 * Receives native meditation updates for a Headband and logs each one under "Focus1". When the
 * headband has a listener, it hands CallbackDispatcher a Runnable that calls onMeditationChanged
 * with the value captured at invoke time.
 */
package app.headband.fusi;

import android.util.Log;

public class MeditationListener implements MeditationCallback {
    public final Headband headband;

    public MeditationListener(Headband headband) {
        this.headband = headband;
    }

    @Override
    public void invoke(String key, double meditation) {
        Log.i("Focus1", "OnMeditationCallback=" + String.valueOf(meditation));
        if (headband.listener != null) {
            CallbackDispatcher.dispatch(new Runnable() {
                @Override
                public void run() {
                    headband.listener.onMeditationChanged(meditation);
                }
            });
        }
    }
}
