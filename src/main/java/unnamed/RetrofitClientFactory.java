/*
 * Builds a retrofit2.Retrofit through a g1.b0.b builder whenever g(scope, parameters) is called on
 * one of the five static instances. Every variant registers a JalriViaConverterFactory, sets
 * ApiConfig.BASE_URL and then takes a c1.e0 client from the scope. Variants 0, 1, 3 and 4 look the
 * client up by a string qualifier wrapped in e1.b.c.n.b. Variant 2 passes no qualifier. The
 * qualifier strings must match the names the clients were registered under in the scope.
 */
package unnamed;

import app.config.ApiConfig;
import tech.velvivan.base.api.JalriViaConverterFactory;

/**
 * Builds the Retrofit instances, each bound to the HTTP client registered under its qualifier.
 */
public final class RetrofitClientFactory extends b1.t.c.k implements b1.t.b.p {

    /**
     * Variant 0: uses the client named long_cache_client.
     */
    public static final RetrofitClientFactory longCacheRetrofit = new RetrofitClientFactory(0);

    /**
     * Variant 1: uses the client named courseware_cache_client.
     */
    public static final RetrofitClientFactory coursewareCacheRetrofit = new RetrofitClientFactory(1);

    /**
     * Variant 2: uses the client resolved by type alone, with a null qualifier.
     */
    public static final RetrofitClientFactory plainRetrofit = new RetrofitClientFactory(2);

    /**
     * Variant 3: uses the client named authorized_client.
     */
    public static final RetrofitClientFactory authorizedRetrofit = new RetrofitClientFactory(3);

    /**
     * Variant 4: uses the client named cache_client.
     */
    public static final RetrofitClientFactory cacheClientRetrofit = new RetrofitClientFactory(4);

    public RetrofitClientFactory(int variant) {
        super(2);
        this.variant = variant;
    }

    public final int variant;

    /**
     * Each call builds a new Retrofit with its own JalriViaConverterFactory and the same
     * ApiConfig.BASE_URL; only the client differs. Variants outside 0 to 4 throw
     * NullPointerException.
     */
    @Override
    public final Object g(Object scopeObject, Object parametersObject) {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
                            e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
                            b1.t.c.j.e(scope, "$receiver");
                            b1.t.c.j.e(parameters, "it");
                            g1.b0.b builder = new g1.b0.b();
                            // Converter factories go straight into the builder's list d, and each
                            // Retrofit gets its own y0.j.c.i instance.
                            builder.d.add(new JalriViaConverterFactory(new y0.j.c.i()));
                            builder.a(ApiConfig.BASE_URL);
                            b1.t.c.j.f("cache_client", "name");
                            // Changing this string changes which registered c1.e0 is used; it must
                            // equal a name known to the scope.
                            builder.c((c1.e0) scope.a(b1.t.c.u.a(c1.e0.class), new e1.b.c.n.b("cache_client"), null));
                            retrofit2.Retrofit retrofit = builder.b();
                            b1.t.c.j.d(retrofit, "Retrofit.Builder()\n     …\")))\n            .build()");
                            return retrofit;
                        }
                        throw null;
                    }
                    e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
                    e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
                    b1.t.c.j.e(scope, "$receiver");
                    b1.t.c.j.e(parameters, "it");
                    g1.b0.b builder = new g1.b0.b();
                    builder.d.add(new JalriViaConverterFactory(new y0.j.c.i()));
                    builder.a(ApiConfig.BASE_URL);
                    b1.t.c.j.f("authorized_client", "name");
                    builder.c((c1.e0) scope.a(b1.t.c.u.a(c1.e0.class), new e1.b.c.n.b("authorized_client"), null));
                    retrofit2.Retrofit retrofit = builder.b();
                    b1.t.c.j.d(retrofit, "Retrofit.Builder()\n     …\")))\n            .build()");
                    return retrofit;
                }
                e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
                e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
                b1.t.c.j.e(scope, "$receiver");
                b1.t.c.j.e(parameters, "it");
                g1.b0.b builder = new g1.b0.b();
                builder.d.add(new JalriViaConverterFactory(new y0.j.c.i()));
                builder.a(ApiConfig.BASE_URL);
                // A null qualifier resolves the unnamed c1.e0 definition, not any of the named
                // clients used by the other variants.
                builder.c((c1.e0) scope.a(b1.t.c.u.a(c1.e0.class), null, null));
                retrofit2.Retrofit retrofit = builder.b();
                b1.t.c.j.d(retrofit, "Retrofit.Builder()\n     …>())\n            .build()");
                return retrofit;
            }
            e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
            e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
            b1.t.c.j.e(scope, "$receiver");
            b1.t.c.j.e(parameters, "it");
            g1.b0.b builder = new g1.b0.b();
            builder.d.add(new JalriViaConverterFactory(new y0.j.c.i()));
            builder.a(ApiConfig.BASE_URL);
            b1.t.c.j.f("courseware_cache_client", "name");
            builder.c((c1.e0) scope.a(b1.t.c.u.a(c1.e0.class), new e1.b.c.n.b("courseware_cache_client"), null));
            retrofit2.Retrofit retrofit = builder.b();
            b1.t.c.j.d(retrofit, "Retrofit.Builder()\n     …\")))\n            .build()");
            return retrofit;
        }
        e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
        e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        g1.b0.b builder = new g1.b0.b();
        builder.d.add(new JalriViaConverterFactory(new y0.j.c.i()));
        builder.a(ApiConfig.BASE_URL);
        b1.t.c.j.f("long_cache_client", "name");
        builder.c((c1.e0) scope.a(b1.t.c.u.a(c1.e0.class), new e1.b.c.n.b("long_cache_client"), null));
        retrofit2.Retrofit retrofit = builder.b();
        b1.t.c.j.d(retrofit, "Retrofit.Builder()\n     …\")))\n            .build()");
        return retrofit;
    }
}
