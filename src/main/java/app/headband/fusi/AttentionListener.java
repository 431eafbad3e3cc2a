/*
 * Receives native attention updates for one Headband and logs each one under the tag "Focus1".
 * When the headband has a listener, it hands CallbackDispatcher a Runnable that passes the value
 * to that listener.
 */
package app.headband.fusi;

import android.util.Log;

public class AttentionListener implements AttentionCallback {
    public final Headband headband;

    public AttentionListener(Headband headband) {
        this.headband = headband;
    }

    @Override
    public void invoke(String key, double attention) {
        Log.i("Focus1", "OnAttentionCallback=" + String.valueOf(attention));
        if (headband.listener != null) {
            CallbackDispatcher.dispatch(new Runnable() {
                @Override
                public void run() {
                    // attention is captured when invoke runs, so the listener gets exactly the
                    // value reported with this call.
                    headband.listener.onAttentionChanged(attention);
                }
            });
        }
    }
}
