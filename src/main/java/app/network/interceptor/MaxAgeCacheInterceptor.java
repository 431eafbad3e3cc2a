/*
 * Rewrites each response's Cache-Control after the rest of the chain returns, discarding whatever
 * the server sent.
 */
package app.network.interceptor;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets a public Cache-Control max-age header on every response.
 */
public final class MaxAgeCacheInterceptor implements Interceptor {
    public final long maxAgeSeconds;

    public MaxAgeCacheInterceptor(long maxAgeSeconds) {
        this.maxAgeSeconds = maxAgeSeconds;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Response response = chain.proceed(request);
        Response.Builder builder = new Response.Builder(response);
        // header replaces any existing values; with maxAgeSeconds 600 the value is "public,
        // max-age=600", and zero or negative numbers are written as they are.
        builder.header("Cache-Control", "public, max-age=" + this.maxAgeSeconds);
        return builder.build();
    }
}
