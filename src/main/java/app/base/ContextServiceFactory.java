/*
 * Builds NetworkUtils from the Context obtained by passing the Context class to scope.a. Both
 * arguments are checked non-null first. AppModuleDefinition registers this INSTANCE as the
 * NetworkUtils definition with kind Single.
 */
package app.base;

import android.content.Context;
import app.ui.avatar.gradient.NetworkUtils;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;
import e1.b.c.p.a;

public final  class ContextServiceFactory extends Lambda implements Function2<a, e1.b.c.m.a, NetworkUtils> {

    public static final ContextServiceFactory INSTANCE=new ContextServiceFactory();

    @Override
    public NetworkUtils invoke(a scope, e1.b.c.m.a params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        Object context = scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new NetworkUtils((Context)context);
    }
    public ContextServiceFactory(){
        super(2);
    }
}
