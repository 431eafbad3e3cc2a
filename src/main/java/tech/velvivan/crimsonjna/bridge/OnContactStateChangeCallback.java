package tech.velvivan.crimsonjna.bridge;

import com.sun.jna.Callback;

public interface OnContactStateChangeCallback extends Callback {
    /** Invoked from native code through JNA with the device uid and its contact state. */
    void invoke(String deviceUid, int state);
}
