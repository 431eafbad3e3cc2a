/*
 * Responds to native signal-quality warnings by logging a fixed line; the key and the headband are
 * not used.
 */
package app.headband.fusi;

import android.util.Log;

public class SignalQualityListener implements SignalQualityCallback {
    public final Headband headband;

    public SignalQualityListener(Headband headband) {
        this.headband = headband;
    }

    @Override
    public void invoke(String key) {
        Log.i("Focus1", "OnSignalQualityWarningCallback");
    }
}
