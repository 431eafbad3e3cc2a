/*
 * Logs the message of each native error under the tag "Focus1"; the key, the error code and the
 * headband's listener are left unused.
 */
package app.headband.fusi;

import android.util.Log;

public class ErrorListener implements ErrorCallback {
    public final Headband headband;

    public ErrorListener(Headband headband) {
        this.headband = headband;
    }

    @Override
    public void invoke(String key, FusiError.FusiErrorByValue e) {
        Log.i("Focus1", "OnErrorCallback=" + e.message);
    }
}
