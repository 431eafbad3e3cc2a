/*
 * Builds a StorageService from the Context obtained by passing the Context class to scope.a. Both
 * arguments are checked non-null first. AppModuleDefinition registers this INSTANCE as the
 * StorageService definition with kind Single.
 */
package app.base;

import android.content.Context;
import app.storage.prefs.StorageService;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;
import e1.b.c.p.a;

public final  class StorageServiceFactory extends Lambda implements Function2<a, e1.b.c.m.a, StorageService> {

    public static final StorageServiceFactory INSTANCE=new StorageServiceFactory();

    @Override
    public StorageService invoke(a scope, e1.b.c.m.a params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        Object context = scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new StorageService((Context)context);
    }

    public StorageServiceFactory() {
        super(2);
    }
}
