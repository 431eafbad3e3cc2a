/*
 * JNA binding to the native "fusisdk" library. fusi_device_create turns a DeviceInfo into a device
 * Pointer, which every other method takes as its first argument, including fusi_device_dispose.
 * fusi_connect and the set_*_callback methods register Java callback objects that native code
 * later calls with a device key. JNA needs those objects kept reachable while they are registered.
 */
package app.headband.fusi;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public interface Focus1Native extends Library {
    int fusi_connect(Pointer pointer, ConnectivityCallback connectivityCallback, int flags);

    int get_device_mode(Pointer pointer);

    int get_device_contact_state(Pointer pointer);

    double get_battery_level(Pointer pointer);

    int fusi_set_forehead_led_color(Pointer pointer, int color);

    int set_device_contact_state_callback(Pointer pointer, ContactStateCallback contactStateCallback);

    int get_device_orientation(Pointer pointer);

    int set_device_connection_callback(Pointer pointer, ConnectivityCallback connectivityCallback);

    int set_eeg_data_callback(Pointer pointer, EegDataCallback eegCallback);

    int set_powerband_noise_callback(Pointer pointer, SignalQualityCallback signalQualityCallback);

    String get_firmware_version(Pointer pointer);

    int fusi_disconnect(Pointer pointer);

    Pointer fusi_device_create(DeviceInfo.DeviceInfoByValue deviceInfo);

    int fusi_device_dispose(Pointer pointer);

    String get_firmware_info(Pointer pointer);

    double get_alpha_peak(Pointer pointer);

    int is_charging(Pointer pointer);

    int set_attention_callback(Pointer pointer, AttentionCallback attentionCallback);

    int set_meditation_callback(Pointer pointer, MeditationCallback meditationCallback);

    int is_impedance_test_enabled(Pointer pointer);

    void set_impedance_test_enabled(Pointer pointer, int isEnabled);

    int set_error_callback(Pointer pointer, ErrorCallback errorCallback);

    int set_ip(Pointer pointer, String ip);

    /**
     * Interface fields are implicitly static final, so the library loads when Focus1Native is
     * first initialized. If the library is missing, that initialization fails.
     */
    Focus1Native shared = Native.load("fusisdk", Focus1Native.class);
}
