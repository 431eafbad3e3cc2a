package tech.velvivan.crimsonjna.bridge;

import com.sun.jna.Callback;

public interface OnSignalQualityWarningCallback extends Callback {
    /** Invoked from native code through JNA with the device uid and its signal quality warning. */
    void invoke(String deviceUid, int quality);
}
