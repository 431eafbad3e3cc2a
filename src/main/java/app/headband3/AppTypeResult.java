/*
 * Receives the reply to the setAppType call that HeadbandChannel sends over its Flutter method
 * channel, and only logs it. Success goes to g.a, while error and notImplemented go to g.b. The
 * app type given to the constructor is kept just so it appears in those messages.
 */
package app.headband3;

import io.flutter.plugin.common.MethodChannel;

import y0.l.a.g;

public final class AppTypeResult
        implements MethodChannel.Result {
    public final String appType;

    public AppTypeResult(String appType) {
        this.appType = appType;
    }

    @Override
    public void success(Object o) {
        g.a(y0.c.a.a.a.A("HeadbandChannel, setAppType success appType = ").append(this.appType).toString());
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HeadbandChannel, setAppType error appType = ");
        stringBuilder.append(this.appType);
        stringBuilder.append(" & errorMessage = ");
        stringBuilder.append(errorMessage);
        g.b(stringBuilder.toString());
    }

    @Override
    public void notImplemented() {
        g.b("HeadbandChannel, setAppType notImplemented");
    }
}
