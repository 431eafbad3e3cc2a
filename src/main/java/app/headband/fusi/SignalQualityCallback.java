/*
 * JNA callback signature carrying only a device key, with no other payload.
 */
package app.headband.fusi;

import com.sun.jna.Callback;

public interface SignalQualityCallback extends Callback {
    void invoke(String key);
}
