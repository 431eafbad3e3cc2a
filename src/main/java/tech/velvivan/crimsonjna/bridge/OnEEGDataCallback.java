/*
 * Defines the JNA callback through which native code delivers an EEG packet for a device id.
 */
package tech.velvivan.crimsonjna.bridge;

import com.sun.jna.Callback;

import app.core.eeg.jna.EegPacket;

public interface OnEEGDataCallback extends Callback {
    void invoke(String deviceUid, EegPacket.EegPacketRef pkt);
}
