/*
 * JNA callback signature delivering a device key and a FusiError by value.
 */
package app.headband.fusi;

import com.sun.jna.Callback;

public interface ErrorCallback extends Callback {
    void invoke(String key, FusiError.FusiErrorByValue e);
}
