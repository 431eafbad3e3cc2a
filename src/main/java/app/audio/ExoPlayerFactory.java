/*
 * Zero-argument function that builds a new p1 player on every call from a p1.b builder seeded with
 * the stored context. The builder's f slot gets a fresh h0, and its e slot gets an r made from the
 * owning FocusExoVideoPlayer's cache factory. Field o is set last, and then p1 is constructed from
 * the builder.
 */
package app.audio;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.base.media.FocusExoVideoPlayer;

import y0.j.a.a.f2.r;
import y0.j.a.a.h0;
import y0.j.a.a.j0;
import y0.j.a.a.p1;

/**
 * Builds the player used by {@link FocusExoVideoPlayer}.
 */
public final class ExoPlayerFactory extends Lambda implements Function0 {
    public final FocusExoVideoPlayer player;
    public final Context context;

    @Override
    public Object invoke() {
        p1.b builder = new p1.b(this.context, new j0(this.context), new y0.j.a.a.a2.f());
        y0.j.a.a.i2.k.g(!builder.o);
        builder.l = true;
        h0 loadControl = new h0();
        y0.j.a.a.i2.k.g(!builder.o);
        builder.f = loadControl;
        r mediaSourceFactory = new r(FocusExoVideoPlayer.cacheFactoryOf(player), new y0.j.a.a.a2.f());
        y0.j.a.a.i2.k.g(!builder.o);
        builder.e = mediaSourceFactory;
        y0.j.a.a.i2.k.g(!builder.o);
        // o is set only after all other fields, and each earlier assignment is preceded by the
        // same k.g(!builder.o) call.
        builder.o = true;
        p1 exoPlayer = new p1(builder);
        // Intrinsics throws a NullPointerException if construction yielded null.
        Intrinsics.checkNotNullExpressionValue(exoPlayer, "SimpleExoPlayer.Builder(\u2026ry))\n            .build()");
        return exoPlayer;
    }

    public ExoPlayerFactory(FocusExoVideoPlayer player, Context context) {
        super(0);
        this.player = player;
        this.context = context;
    }
}
