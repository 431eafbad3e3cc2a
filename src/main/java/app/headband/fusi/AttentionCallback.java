/*
 * JNA callback signature that native code calls with a device key and an attention value.
 */
package app.headband.fusi;

import com.sun.jna.Callback;

public interface AttentionCallback extends Callback {
    void invoke(String key, double attention);
}
