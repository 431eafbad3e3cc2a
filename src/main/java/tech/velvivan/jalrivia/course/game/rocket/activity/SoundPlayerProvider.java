/*
 * No-argument function that, on each invoke, requests a TipSoundPlayer instance through a lookup
 * chain that begins with the stored ComponentCallbacks; RocketGameActivity keeps it in its
 * soundPlayer field.
 */
package tech.velvivan.jalrivia.course.game.rocket.activity;

import android.content.ComponentCallbacks;

import b1.t.b.Function0;
import b1.t.c.Lambda;
import b1.t.c.Reflection;

import sound.tip.TipSoundPlayer;

import y0.o.a.i;

public final class SoundPlayerProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return i.R(this.callbacks).a.c().a(Reflection.a(TipSoundPlayer.class), null, null);
    }

    public SoundPlayerProvider(ComponentCallbacks callbacks, e1.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    public final ComponentCallbacks callbacks;
}
