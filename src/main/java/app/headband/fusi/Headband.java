/*
 * Per-device state shared with the native callback listeners, which write connectionState and
 * contactState and check listener for null before using it. The callback fields can hold the JNA
 * callback objects registered for this device, keeping them reachable. devicePointers is a single
 * static map shared by every Headband instance.
 */
package app.headband.fusi;

import com.sun.jna.Pointer;

import java.util.HashMap;
import java.util.Map;

public class Headband {
    public static Map<String, Pointer> devicePointers = new HashMap<>();

    public ConnectionState connectionState = ConnectionState.DISCONNECTED;
    public ContactState contactState = ContactState.NO_CONTACT;
    public ConnectivityCallback connectivityCallback;
    public MeditationCallback meditationCallback;
    public AttentionCallback attentionCallback;
    public ErrorCallback errorCallback;
    public ContactStateCallback contactStateCallback;
    public SignalQualityCallback signalQualityCallback;
    public final String address;
    public final String name;
    public final String key;
    public final HeadbandListener listener;

    public Headband(String address, String name, String key, HeadbandListener listener) {
        this.address = address;
        this.name = name;
        this.key = key;
        this.listener = listener;
    }
}
