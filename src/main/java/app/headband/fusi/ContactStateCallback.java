/*
 * JNA callback signature carrying a device key and an integer contact-state code.
 */
package app.headband.fusi;

import com.sun.jna.Callback;

public interface ContactStateCallback extends Callback {
    void invoke(String key, int contactState);
}
