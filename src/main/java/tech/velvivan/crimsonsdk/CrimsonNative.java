/*
 * Binds static Java methods to functions in the native library cmsn through JNA direct mapping, so
 * each call goes straight to the native symbol of the same name. One function sets a global log
 * callback, and the others register callbacks on a device handle passed as a Pointer. Each one
 * returns an int status from the native side.
 */
package tech.velvivan.crimsonsdk;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import tech.velvivan.crimsonjna.bridge.OnAttentionCallback;
import tech.velvivan.crimsonjna.bridge.OnContactStateChangeCallback;
import tech.velvivan.crimsonjna.bridge.OnEEGDataCallback;
import tech.velvivan.crimsonjna.bridge.OnLeadOffCallback;
import tech.velvivan.crimsonjna.bridge.OnLogCallback;
import tech.velvivan.crimsonjna.bridge.OnMeditationCallback;
import tech.velvivan.crimsonjna.bridge.OnOrientationChangeCallback;
import tech.velvivan.crimsonjna.bridge.OnSignalQualityWarningCallback;

public class CrimsonNative {

    static {
        // Runs once when the class loads, so a missing library fails here before any method can be
        // called.
        Native.register(CrimsonNative.class, "cmsn");
    }

    public static native int cmsn_set_log_callback(OnLogCallback cb);
    /**
     * The caller must keep the callback object strongly referenced, because JNA drops its native
     * stub once the object is garbage collected.
     */
    public static native int cmsn_set_eeg_data_callback(Pointer crimson, OnEEGDataCallback cb);
    public static native int cmsn_set_attention_callback(Pointer crimson, OnAttentionCallback cb);
    public static native int cmsn_set_meditation_callback(Pointer crimson, OnMeditationCallback cb);
    public static native int cmsn_set_signal_quality_warning_callback(Pointer crimson, OnSignalQualityWarningCallback cb);
    public static native int cmsn_set_orientation_change_callback(Pointer crimson, OnOrientationChangeCallback cb);
    public static native int cmsn_set_contact_state_change_callback(Pointer crimson, OnContactStateChangeCallback cb);
    public static native int cmsn_set_lead_off_status_callback(Pointer crimson, OnLeadOffCallback cb);
}
