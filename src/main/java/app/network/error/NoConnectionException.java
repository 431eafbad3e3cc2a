package app.network.error;

import java.io.IOException;

/**
 * Thrown by ConnectivityInterceptor when there is no network and the request may not be answered
 * from the cache. An IOException, so OkHttp hands it to the call's caller.
 */
public final class NoConnectionException extends IOException {
    public NoConnectionException() {
        super("No network connection");
    }
}
