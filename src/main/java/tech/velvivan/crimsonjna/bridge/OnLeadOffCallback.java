package tech.velvivan.crimsonjna.bridge;

import com.sun.jna.Callback;

public interface OnLeadOffCallback extends Callback {
    /** Invoked from native code through JNA with the device uid and the lead-off status of its electrodes. */
    void invoke(String deviceUid, int msgId, int center, int side);
}
