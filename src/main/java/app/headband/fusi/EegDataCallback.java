/*
 * JNA callback signature passing a device key and an EegSample by reference.
 */
package app.headband.fusi;

import com.sun.jna.Callback;

public interface EegDataCallback extends Callback {
    void invoke(String key, EegSample.EegSampleByReference sample);
}
