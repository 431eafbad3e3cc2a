/*
 * Zero-argument function that, on every call, asks the scope kept from construction for an
 * instance keyed by the Kotlin class of VideoDownloadProxy.
 */
package app.audio;

import app.download.proxy.VideoDownloadProxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the {@link VideoDownloadProxy} from the given scope.
 */
public final class DownloadProxyProvider extends Lambda implements Function0 {
    public final e1.b.c.p.a scope;

    public DownloadProxyProvider(e1.b.c.p.a scope, e1.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Both trailing arguments are null, whatever was passed to the constructor.
        return scope.a(Reflection.getOrCreateKotlinClass(VideoDownloadProxy.class), null, null);
    }
}
