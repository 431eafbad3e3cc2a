/*
 * JNA callback signature with a device key and a meditation value.
 */
package app.headband.fusi;

import com.sun.jna.Callback;

public interface MeditationCallback extends Callback {
    void invoke(String key, double meditation);
}
