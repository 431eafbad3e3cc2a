/*
 * Builds a FocusExoAudioPlayer from the Context obtained by passing the Context class to scope.a.
 * AppModuleDefinition registers this INSTANCE under the PlayerControls class with kind Factory,
 * the only definition there not using Single.
 */
package app.base;

import android.content.Context;
import app.audio.FocusExoAudioPlayer;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;
import e1.b.c.p.a;

public final  class ContextCacheFactory extends Lambda implements Function2<a, e1.b.c.m.a, FocusExoAudioPlayer> {

    public static final ContextCacheFactory INSTANCE=new ContextCacheFactory();

    @Override
    public FocusExoAudioPlayer invoke(a scope, e1.b.c.m.a params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        Object context = scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new FocusExoAudioPlayer((Context) context);
    }
    public ContextCacheFactory(){
        super(2);
    }
}
