package tech.velvivan.crimsonjna.bridge;

import com.sun.jna.Callback;

public interface OnLogCallback extends Callback {
    /** Invoked from native code through JNA with a log line of the SDK. */
    void invoke(String message);
}
