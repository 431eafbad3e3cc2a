/*
 * Lazy initializer that, when a() is invoked, resolves VideoDownloadProxy from the Koin root scope
 * reached through the stored component callbacks.
 */
package tech.velvivan.base.exoplayer;

import android.content.ComponentCallbacks;

import app.download.proxy.VideoDownloadProxy;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import y0.o.a.i;

public final class VideoDownloadProxyProvider extends k implements a {
    public final ComponentCallbacks componentCallbacks;

    /**
     * The qualifier and parameters are not kept; the lookup passes neither.
     */
    public VideoDownloadProxyProvider(ComponentCallbacks componentCallbacks, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object a() {
        e1.b.c.p.a scope = new e1.b.c.p.a(org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.componentCallbacks).get_scopeRegistry().getRootScope());
        return scope.a(u.a(VideoDownloadProxy.class), null, null);
    }
}
