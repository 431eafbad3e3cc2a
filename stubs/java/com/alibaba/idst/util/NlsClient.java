/* Stand-in for the Alibaba NLS speech SDK (not served; a cloud speech service): called members only. See README, stubs/. */
package com.alibaba.idst.util;

/** Makes synthesizer requests; the cloud connection is not rebuilt. */
public class NlsClient {
    public SpeechSynthesizer createSynthesizerRequest(SpeechSynthesizerCallback callback) {
        return new SpeechSynthesizer(callback);
    }

    public void release() {
    }
}
