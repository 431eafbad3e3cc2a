/* Stand-in for the Alibaba NLS speech SDK (not served; a cloud speech service): called members only. See README, stubs/. */
package com.alibaba.idst.util;

/**
 * One synthesis request. The cloud service is not rebuilt: start() checks the request as the SDK
 * does (a token, an app key and a text), then reports the task on its own thread without audio.
 */
public class SpeechSynthesizer {
    private final SpeechSynthesizerCallback callback;
    private String token;
    private String appKey;
    private String text;
    private volatile boolean cancelled;

    SpeechSynthesizer(SpeechSynthesizerCallback callback) {
        this.callback = callback;
    }

    public void setToken(String token) { this.token = token; }

    public void setAppkey(String appKey) { this.appKey = appKey; }

    public void setVoice(String voice) { }

    public void setSpeechRate(int rate) { }

    public void setText(String text) { this.text = text; }

    public void setSampleRate(String sampleRate) { }

    public void setFormat(String format) { }

    public void setVolume(int volume) { }

    /** Negative when the request is incomplete, as the SDK returns. */
    public int start() {
        if (isBlank(token) || isBlank(appKey) || isBlank(text)) return -1;
        Thread worker = new Thread(() -> {
            callback.onSynthesisStarted("started", 0);
            if (cancelled) callback.onTaskFailed("cancelled", -1);
            else callback.onSynthesisCompleted("completed", 0);
            callback.onChannelClosed("closed", 0);
        }, "nls-synthesizer");
        worker.setDaemon(true);
        worker.start();
        return 0;
    }

    public int stop() { return 0; }

    public int cancel() {
        cancelled = true;
        return 0;
    }

    private static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }
}
