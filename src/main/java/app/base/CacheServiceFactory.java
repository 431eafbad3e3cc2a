/*
 * Builds a CacheStorage from a Context. It passes the Kotlin class of Context to scope.a, casts
 * the result to Context and wraps it. AppModuleDefinition registers this INSTANCE as the
 * CacheStorage definition with kind Single.
 */
package app.base;

import android.content.Context;
import app.storage.prefs.CacheStorage;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;
import e1.b.c.p.a;

public final  class CacheServiceFactory extends Lambda implements Function2<a, e1.b.c.m.a, CacheStorage> {

    public static final CacheServiceFactory INSTANCE=new CacheServiceFactory();

    @Override
    public CacheStorage invoke(a scope, e1.b.c.m.a params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        Object context = scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new CacheStorage((Context)context);
    }
    public CacheServiceFactory(){
        super(2);
    }
}
