/*
 * While offline, replaces the request with a copy whose Cache-Control is CacheControl.FORCE_CACHE,
 * keeping the URL, method, body, other headers and tags. Because FORCE_CACHE sets onlyIfCached,
 * such a request also passes ConnectivityInterceptor's offline check. Online requests go through
 * untouched.
 */
package app.network.interceptor;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.ui.avatar.gradient.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * When the network is unavailable, rebuilds the request with the fixed cache policy
 * {@code CacheControl.n} as its Cache-Control header.
 */
public final class NoCacheInterceptor implements Interceptor {
    public final NetworkUtils networkUtils;

    public NoCacheInterceptor(NetworkUtils netWorkUtils) {
        Intrinsics.checkNotNullParameter(netWorkUtils, "netWorkUtils");
        this.networkUtils = netWorkUtils;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        boolean connected = this.networkUtils.isConnected();
        if (!connected) {
            // Copy of the request, as a request builder would make it
            Intrinsics.checkParameterIsNotNull(request, "request");
            new LinkedHashMap<>();
            HttpUrl url = request.url();
            String method = request.method();
            RequestBody body = request.body();
            Map tags;
            // Tags are copied into a new mutable map, so the rebuilt request does not share the
            // original's map.
            if (request.getTags$okhttp().isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                Map requestTags = request.getTags$okhttp();
                Intrinsics.checkParameterIsNotNull(requestTags, "$this$toMutableMap");
                tags = new LinkedHashMap<>(requestTags);
            }
            // newBuilder copies the existing headers, so only Cache-Control changes.
            Headers.Builder headers = request.headers().newBuilder();
            CacheControl cc = CacheControl.FORCE_CACHE;
            Intrinsics.checkParameterIsNotNull(cc, "cacheControl");
            String value = cc.toString();
            // An empty directive string would drop the header; FORCE_CACHE sets onlyIfCached, so
            // its string is non-empty and the else branch runs.
            if (value.length() == 0) {
                Intrinsics.checkParameterIsNotNull("Cache-Control", "name");
                headers.removeAll("Cache-Control");
            } else {
                Intrinsics.checkParameterIsNotNull("Cache-Control", "name");
                Intrinsics.checkParameterIsNotNull(value, "value");
                Objects.requireNonNull(headers);
                Intrinsics.checkParameterIsNotNull("Cache-Control", "name");
                Intrinsics.checkParameterIsNotNull(value, "value");
                Headers.Companion companion = Headers.Companion;
                // Removing every Cache-Control header before adding leaves exactly one, the forced
                // value.
                headers.removeAll("Cache-Control");
                headers.add("Cache-Control", value);
            }
            // Throws IllegalStateException with the message "url == null" if the request had no
            // URL.
            if (url == null) {
                throw new IllegalStateException("url == null".toString());
            }
            Headers newHeaders = headers.build();
            Intrinsics.checkParameterIsNotNull(tags, "$this$toImmutableMap");
            Map immutableTags;
            // Empty tags become the shared empty map; otherwise the request gets a read-only copy,
            // so later changes to tags do not reach it.
            if (tags.isEmpty()) {
                immutableTags = kotlin.collections.MapsKt.emptyMap();
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                Intrinsics.checkExpressionValueIsNotNull(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            // The rebuilt request replaces the local one, so only the offline path proceeds with
            // the forced cache policy.
            request = new Request(url, method, newHeaders, body, immutableTags);
        }
        return chain.proceed(request);
    }
}
