package tech.velvivan.crimsonjna.bridge;

import com.sun.jna.Callback;

public interface OnAttentionCallback extends Callback {
    /** Invoked from native code through JNA with the device uid and its attention. */
    void invoke(String deviceUid, float attention);
}
