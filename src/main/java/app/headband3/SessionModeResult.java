/*
 * Receives the reply to a setSDKSessionMode call on a Flutter method channel and only logs it.
 * Success goes through g.a, and error or notImplemented through g.b. The mode string given to the
 * constructor is kept only so each message can show which mode was requested.
 */
package app.headband3;

import io.flutter.plugin.common.MethodChannel;

import y0.l.a.g;

public final class SessionModeResult
        implements MethodChannel.Result {
    public final String modeString;

    public SessionModeResult(String modeString) {
        this.modeString = modeString;
    }

    @Override
    public void success(Object o) {
        g.a(y0.c.a.a.a.A("HeadbandChannel, setSDKSessionMode success modeString = ").append(this.modeString).toString());
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HeadbandChannel, setSDKSessionMode error modeString = ");
        stringBuilder.append(this.modeString);
        stringBuilder.append(" & errorMessage = ");
        stringBuilder.append(errorMessage);
        g.b(stringBuilder.toString());
    }

    @Override
    public void notImplemented() {
        g.b("HeadbandChannel, setSDKSessionMode notImplemented");
    }
}
