/*
 * Logs the outcome of a switchForeheadLight call on a Flutter method channel. Each message carries
 * the switch state the caller asked for. Success is logged through g.a, and error or
 * notImplemented through g.b.
 */
package app.headband3;

import io.flutter.plugin.common.MethodChannel;

import y0.l.a.g;

public final class ForeheadLightResult
        implements MethodChannel.Result {
    public final boolean switchState;

    public ForeheadLightResult(boolean switchState) {
        this.switchState = switchState;
    }

    @Override
    public void success(Object o) {
        g.a(y0.c.a.a.a.A("HeadbandChannel, switchForeheadLight success switch = ").append(this.switchState).toString());
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        g.b(y0.c.a.a.a.A("HeadbandChannel, switchForeheadLight error switch = ").append(this.switchState).append(" & errorMessage = ").append(errorMessage).toString());
    }

    @Override
    public void notImplemented() {
        g.b("HeadbandChannel, switchForeheadLight notImplemented");
    }
}
