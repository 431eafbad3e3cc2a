package app.network.interceptor;

import java.io.IOException;

import app.network.error.NoConnectionException;
import app.ui.avatar.gradient.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An interceptor that throws {@link NoConnectionException} when no network connection is
 * available and the request's cache control flag is not set.
 */
public final class ConnectivityInterceptor implements Interceptor {
    public final NetworkUtils networkUtils;

    public ConnectivityInterceptor(NetworkUtils networkUtils) {
        // Fails fast on a null helper so intercept can call isConnected without its own check.
        Intrinsics.checkNotNullParameter(networkUtils, "networkUtils");
        this.networkUtils = networkUtils;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // The connectivity check runs before proceeding, so an offline request without the flag
        // never reaches the rest of the chain or the server.
        if (!this.networkUtils.isConnected()) {
            // Offline: only requests whose cache control flag is set may go on
            if (!request.cacheControl().onlyIfCached()) {
                throw new NoConnectionException();
            }
        }
        return chain.proceed(request);
    }
}
