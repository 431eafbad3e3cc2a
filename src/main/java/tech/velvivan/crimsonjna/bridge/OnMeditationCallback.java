package tech.velvivan.crimsonjna.bridge;

import com.sun.jna.Callback;

public interface OnMeditationCallback extends Callback {
    /** Invoked from native code through JNA with the device uid and its meditation. */
    void invoke(String deviceUid, float meditation);
}
