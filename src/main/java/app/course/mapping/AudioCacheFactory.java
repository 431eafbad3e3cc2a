/*
 * Builds a new ScoreSoundPlayer on each invoke call. The first argument is cast to a, and its a
 * method, called with the Context class and two nulls, supplies the player's Context. The second
 * argument is ignored.
 */
package app.course.mapping;

import android.content.Context;

import sound.tip.ScoreSoundPlayer;

import e1.b.c.p.a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AudioCacheFactory extends Lambda implements Function2 {
    public static final AudioCacheFactory instance = new AudioCacheFactory();

    @Override
    public Object invoke(Object $receiver, Object parameters) {
        a receiver = (a) $receiver;
        return new ScoreSoundPlayer((Context) receiver.a(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public AudioCacheFactory() {
        // Arity 2 matches the two arguments invoke takes as a Function2.
        super(2);
    }
}
