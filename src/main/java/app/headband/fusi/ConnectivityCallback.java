/*
 * JNA callback signature carrying a device key and an integer connection-state code.
 */
package app.headband.fusi;

import com.sun.jna.Callback;

public interface ConnectivityCallback extends Callback {
    void invoke(String key, int connectionState);
}
