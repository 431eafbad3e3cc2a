/*
 * Turns native connectivity codes into a ConnectionState, stores it on the Headband and logs it.
 * When the headband has a listener, it forwards the state through CallbackDispatcher.
 */
package app.headband.fusi;

import android.util.Log;

public class ConnectivityListener implements ConnectivityCallback {
    public final Headband headband;

    @Override
    public void invoke(String key, int connectionState) {
        // The code is used as an ordinal, so code 1 becomes CONNECTED. A code below 0 or above 3
        // throws ArrayIndexOutOfBoundsException before anything is logged.
        headband.connectionState = ConnectionState.values()[connectionState];
        Log.i("Focus1",
                "OnConnectivityCallback=" + headband.connectionState.name());

        if (headband.listener != null) {
            CallbackDispatcher.dispatch(new Runnable() {
                @Override
                public void run() {
                    // This reads the field when run executes, so it reports whatever state is
                    // stored at that moment, not a copy taken in invoke.
                    headband.listener.onConnectionStateChanged(headband.connectionState);
                }
            });
        }
    }

    public ConnectivityListener(Headband headband) {
        this.headband = headband;
    }
}
