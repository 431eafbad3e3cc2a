/*
 * Builds a PrefsHelper from the Context obtained by passing the Context class to scope.a, adding
 * null and 2 as the other constructor arguments. AppModuleDefinition registers this INSTANCE as
 * the PrefsHelper definition.
 */
package app.base;

import android.content.Context;
import app.storage.prefs.PrefsHelper;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;
import e1.b.c.p.a;

public final  class ContextStoreFactory extends Lambda implements Function2<a, e1.b.c.m.a, PrefsHelper> {

    public static final ContextStoreFactory INSTANCE=new ContextStoreFactory();

    @Override
    public PrefsHelper invoke(a scope, e1.b.c.m.a params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        Object context = scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new PrefsHelper((Context) context, null, 2);
    }
    public ContextStoreFactory(){
        super(2);
    }
}
