package tech.velvivan.crimsonjna.bridge;

import com.sun.jna.Callback;

public interface OnOrientationChangeCallback extends Callback {
    /** Invoked from native code through JNA with the device uid and its orientation. */
    void invoke(String deviceUid, int orientation);
}
