/*
 * Supplies the RegionApi entry in ModuleDefinitions, the same way AuthorizedRetrofitFactory
 * supplies UserApi. The qualifier here is long_cache_retrofit, so RegionApi is created from
 * whichever Retrofit scope.a returns under that name.
 */
package app.user;

import user.remote.api.RegionApi;

import b1.t.c.j;
import b1.t.c.u;

import e1.b.c.p.a;

import retrofit2.Retrofit;

public final class LongCacheRetrofitFactory extends b1.t.c.k implements b1.t.b.p {
    public static final LongCacheRetrofitFactory INSTANCE = new LongCacheRetrofitFactory();

    public LongCacheRetrofitFactory() {
        super(2);
    }

    @Override // b1.t.b.p
    public Object g(Object receiver, Object params) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) params;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        j.f("long_cache_retrofit", "name");
        e1.b.c.n.b qualifier = new e1.b.c.n.b("long_cache_retrofit");
        return (RegionApi) ((Retrofit) scope.a(u.a(Retrofit.class), qualifier, null)).create(RegionApi.class);
    }
}
