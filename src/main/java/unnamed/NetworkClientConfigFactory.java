/*
 * Creates HTTP clients (c1.e0) for five fixed configurations, one per static instance, each time
 * g(scope, parameters) is called. Every variant starts a fresh c1.e0.a builder with the same three
 * timeouts. It resolves NetworkUtils, Context and a logging interceptor from the scope, then adds
 * interceptors in a fixed order, with logging always the last one added through a(). Variants 0
 * and 1 add only connectivity checks, plus HeaderInterceptor in variant 1. Variants 2 to 4 add
 * header, no-cache, connectivity and max-age interceptors, and set builder.k to a disk cache when
 * external storage reports mounted.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import app.network.interceptor.ConnectivityInterceptor;
import app.network.interceptor.HeaderInterceptor;
import app.network.interceptor.MaxAgeCacheInterceptor;
import app.network.interceptor.NoCacheInterceptor;
import app.ui.avatar.gradient.NetworkUtils;
import app.appstate.AppHolder;
import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Builds the HTTP clients; variants 2 to 4 also attach a disk cache when external storage is mounted.
 */
public final class NetworkClientConfigFactory extends b1.t.c.k implements b1.t.b.p {

    /**
     * Variant 0: connectivity, pass-through and logging interceptors only, with no
     * HeaderInterceptor and no cache.
     */
    public static final NetworkClientConfigFactory defaultSpec = new NetworkClientConfigFactory(0);

    /**
     * Variant 1: variant 0's chain, plus HeaderInterceptor added right after
     * ConnectivityInterceptor.
     */
    public static final NetworkClientConfigFactory headerSpec = new NetworkClientConfigFactory(1);

    /**
     * Variant 2: header, no-cache and connectivity interceptors, MaxAgeCacheInterceptor(60), and
     * the httpCache directory when storage is mounted.
     */
    public static final NetworkClientConfigFactory httpCacheSpec = new NetworkClientConfigFactory(2);

    /**
     * Variant 3: the same as variant 2 except that MaxAgeCacheInterceptor receives 15552000000L
     * instead of 60.
     */
    public static final NetworkClientConfigFactory longCacheSpec = new NetworkClientConfigFactory(3);

    /**
     * Variant 4: variant 3's chain, but its cache uses the courseware directory with size
     * 209715200 (200 × 1024 × 1024) rather than httpCache with 10485760 (10 × 1024 × 1024).
     */
    public static final NetworkClientConfigFactory coursewareCacheSpec = new NetworkClientConfigFactory(4);

    public NetworkClientConfigFactory(int variant) {
        super(2);
        this.variant = variant;
    }

    /**
     * Selects the branch in g() and never changes after construction. Only 0 to 4 produce a
     * client.
     */
    public final int variant;

    /**
     * scopeObject must be the e1.b.c.p.a scope, because every dependency is looked up there by
     * class with null for the other two arguments. Each call returns a new client, and nothing is
     * cached between calls.
     */
    @Override
    public final Object g(Object scopeObject, Object parametersObject) {
        int i = this.variant;
        // Starts true and is cleared only when the storage state is not "mounted", so variants 2
        // to 4 attach a disk cache only while external storage is mounted. Variants 0 and 1 never
        // read it.
        boolean mounted = true;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
                            e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
                            b1.t.c.j.e(scope, "$receiver");
                            b1.t.c.j.e(parameters, "it");
                            c1.e0.a builder = new c1.e0.a();
                            TimeUnit timeUnit = TimeUnit.SECONDS;
                            // The three timeouts of 20, 30 and 60 seconds match in every variant.
                            builder.c(20, timeUnit);
                            builder.d(30, timeUnit);
                            builder.e(60, timeUnit);
                            builder.a(new HeaderInterceptor());
                            // NetworkUtils is looked up separately for the no-cache and
                            // connectivity interceptors, not shared through a local.
                            builder.a(new NoCacheInterceptor((NetworkUtils) scope.a(b1.t.c.u.a(NetworkUtils.class), null, null)));
                            builder.a(new ConnectivityInterceptor((NetworkUtils) scope.a(b1.t.c.u.a(NetworkUtils.class), null, null)));
                            // The max-age and pass-through interceptors are registered through
                            // b(), unlike the others, which go through a().
                            builder.b(new MaxAgeCacheInterceptor(15552000000L));
                            Context context = (Context) scope.a(b1.t.c.u.a(Context.class), null, null);
                            y0.d.passthrough.PassThroughInterceptor ganderInterceptor = new y0.d.passthrough.PassThroughInterceptor();
                            b1.t.c.j.d(ganderInterceptor, "GanderInterceptor(get()).showNotification(true)");
                            builder.b(ganderInterceptor);
                            builder.a((okhttp3.Interceptor) scope.a(b1.t.c.u.a(okhttp3.logging.HttpLoggingInterceptor.class), null, null));
                            // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other
                            // state, such as removed or read-only, skips the cache.
                            if (!b1.t.c.j.a(Environment.getExternalStorageState(), "mounted")) {
                                mounted = false;
                            }
                            if (mounted) {
                                Application application = AppHolder.sApplication;
                                // When storage is mounted but AppHolder.sApplication is unset, the
                                // build ends in an exception (the throw null at the latest), so
                                // the application must be set before a cached client is created.
                                if (application == null) {
                                    b1.t.c.j.k("sApplication");
                                    throw null;
                                }
                                Context applicationContext = application.getApplicationContext();
                                b1.t.c.j.d(applicationContext, "Utils.app.applicationContext");
                                // The courseware cache has its own directory and a size of
                                // 209715200, which is 200 × 1024 × 1024.
                                builder.k = new c1.d(new File(applicationContext.getExternalCacheDir(), "courseware"), 209715200L);
                            }
                            return new c1.e0(builder);
                        }
                        throw null;
                    }
                    e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
                    e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
                    b1.t.c.j.e(scope, "$receiver");
                    b1.t.c.j.e(parameters, "it");
                    c1.e0.a builder = new c1.e0.a();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    builder.c(20, timeUnit);
                    builder.d(30, timeUnit);
                    builder.e(60, timeUnit);
                    builder.a(new HeaderInterceptor());
                    builder.a(new NoCacheInterceptor((NetworkUtils) scope.a(b1.t.c.u.a(NetworkUtils.class), null, null)));
                    builder.a(new ConnectivityInterceptor((NetworkUtils) scope.a(b1.t.c.u.a(NetworkUtils.class), null, null)));
                    // This is the only line where variant 3 differs from variant 2.
                    builder.b(new MaxAgeCacheInterceptor(15552000000L));
                    Context context = (Context) scope.a(b1.t.c.u.a(Context.class), null, null);
                    y0.d.passthrough.PassThroughInterceptor ganderInterceptor = new y0.d.passthrough.PassThroughInterceptor();
                    b1.t.c.j.d(ganderInterceptor, "GanderInterceptor(get()).showNotification(true)");
                    builder.b(ganderInterceptor);
                    builder.a((okhttp3.Interceptor) scope.a(b1.t.c.u.a(okhttp3.logging.HttpLoggingInterceptor.class), null, null));
                    if (!b1.t.c.j.a(Environment.getExternalStorageState(), "mounted")) {
                        mounted = false;
                    }
                    if (mounted) {
                        Application application = AppHolder.sApplication;
                        if (application == null) {
                            b1.t.c.j.k("sApplication");
                            throw null;
                        }
                        Context applicationContext = application.getApplicationContext();
                        b1.t.c.j.d(applicationContext, "Utils.app.applicationContext");
                        // Variants 2 and 3 both point at the same httpCache directory with the
                        // same size, 10485760 (10 × 1024 × 1024).
                        builder.k = new c1.d(new File(applicationContext.getExternalCacheDir(), "httpCache"), 10485760L);
                    }
                    return new c1.e0(builder);
                }
                e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
                e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
                b1.t.c.j.e(scope, "$receiver");
                b1.t.c.j.e(parameters, "it");
                c1.e0.a builder = new c1.e0.a();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.c(20, timeUnit);
                builder.d(30, timeUnit);
                builder.e(60, timeUnit);
                builder.a(new HeaderInterceptor());
                builder.a(new NoCacheInterceptor((NetworkUtils) scope.a(b1.t.c.u.a(NetworkUtils.class), null, null)));
                builder.a(new ConnectivityInterceptor((NetworkUtils) scope.a(b1.t.c.u.a(NetworkUtils.class), null, null)));
                // Variant 2 passes 60 here, where variants 3 and 4 pass 15552000000L.
                builder.b(new MaxAgeCacheInterceptor(60));
                Context context = (Context) scope.a(b1.t.c.u.a(Context.class), null, null);
                y0.d.passthrough.PassThroughInterceptor ganderInterceptor = new y0.d.passthrough.PassThroughInterceptor();
                b1.t.c.j.d(ganderInterceptor, "GanderInterceptor(get()).showNotification(true)");
                builder.b(ganderInterceptor);
                builder.a((okhttp3.Interceptor) scope.a(b1.t.c.u.a(okhttp3.logging.HttpLoggingInterceptor.class), null, null));
                if (!b1.t.c.j.a(Environment.getExternalStorageState(), "mounted")) {
                    mounted = false;
                }
                if (mounted) {
                    Application application = AppHolder.sApplication;
                    if (application == null) {
                        b1.t.c.j.k("sApplication");
                        throw null;
                    }
                    Context applicationContext = application.getApplicationContext();
                    b1.t.c.j.d(applicationContext, "Utils.app.applicationContext");
                    builder.k = new c1.d(new File(applicationContext.getExternalCacheDir(), "httpCache"), 10485760L);
                }
                return new c1.e0(builder);
            }
            e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
            e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
            b1.t.c.j.e(scope, "$receiver");
            b1.t.c.j.e(parameters, "it");
            c1.e0.a builder = new c1.e0.a();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.c(20, timeUnit);
            builder.d(30, timeUnit);
            builder.e(60, timeUnit);
            // Variant 1 adds ConnectivityInterceptor before HeaderInterceptor, the reverse of the
            // order in variants 2 to 4.
            builder.a(new ConnectivityInterceptor((NetworkUtils) scope.a(b1.t.c.u.a(NetworkUtils.class), null, null)));
            builder.a(new HeaderInterceptor());
            Context context = (Context) scope.a(b1.t.c.u.a(Context.class), null, null);
            y0.d.passthrough.PassThroughInterceptor ganderInterceptor = new y0.d.passthrough.PassThroughInterceptor();
            b1.t.c.j.d(ganderInterceptor, "GanderInterceptor(get()).showNotification(true)");
            builder.b(ganderInterceptor);
            builder.a((okhttp3.Interceptor) scope.a(b1.t.c.u.a(okhttp3.logging.HttpLoggingInterceptor.class), null, null));
            return new c1.e0(builder);
        }
        e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
        e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        c1.e0.a builder = new c1.e0.a();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.c(20, timeUnit);
        builder.d(30, timeUnit);
        builder.e(60, timeUnit);
        // Variant 0 has a single a() interceptor ahead of logging: the connectivity check.
        builder.a(new ConnectivityInterceptor((NetworkUtils) scope.a(b1.t.c.u.a(NetworkUtils.class), null, null)));
        Context context = (Context) scope.a(b1.t.c.u.a(Context.class), null, null);
        y0.d.passthrough.PassThroughInterceptor ganderInterceptor = new y0.d.passthrough.PassThroughInterceptor();
        b1.t.c.j.d(ganderInterceptor, "GanderInterceptor(get()).showNotification(true)");
        builder.b(ganderInterceptor);
        builder.a((okhttp3.Interceptor) scope.a(b1.t.c.u.a(okhttp3.logging.HttpLoggingInterceptor.class), null, null));
        return new c1.e0(builder);
    }
}
