/* Stand-in for the Alibaba NLS speech SDK (not served; a cloud speech service): called members only. See README, stubs/. */
package com.alibaba.idst.util;

/** What the synthesizer reports, in the SDK's order: started, audio chunks, completed or failed, channel closed. */
public interface SpeechSynthesizerCallback {
    void onSynthesisStarted(String msg, int status);

    void onBinaryReceived(byte[] data, int status);

    void onSynthesisCompleted(String msg, int status);

    void onTaskFailed(String msg, int status);

    void onChannelClosed(String msg, int status);
}
