/*
 * Produces the TeachingApi for AppModuleDefinitions. It asks its receiver for a Retrofit under a
 * qualifier named "authorized_retrofit" and lets Retrofit create the interface implementation.
 */
package app.di.module;

import app.liveclass.api.TeachingApi;

import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


import retrofit2.Retrofit;

public final class AuthorizedRetrofitDefinition extends Lambda implements Function2 {
    public static final AuthorizedRetrofitDefinition INSTANCE = new AuthorizedRetrofitDefinition();

    public AuthorizedRetrofitDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        e1.b.c.p.a classDefinitions = (e1.b.c.p.a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) args;
        Intrinsics.e(classDefinitions, "$receiver");
        Intrinsics.e(it, "it");
        Intrinsics.f("authorized_retrofit", "name");
        e1.b.c.n.b qualifier = new e1.b.c.n.b("authorized_retrofit");
        // Retrofit.create returns a proxy whose methods build HTTP calls from TeachingApi's
        // annotations, using that Retrofit's base URL and converters.
        return (TeachingApi) ((Retrofit) classDefinitions.a(Reflection.a(Retrofit.class), qualifier, null)).create(TeachingApi.class);
    }
}
