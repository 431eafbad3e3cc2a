/*
 * No-argument function that, on each invoke, requests a PlayerControls instance through a lookup
 * chain that begins with the stored ComponentCallbacks; RocketGameActivity keeps it in its
 * musicPlayer field.
 */
package tech.velvivan.jalrivia.course.game.rocket.activity;

import android.content.ComponentCallbacks;

import b1.t.b.Function0;
import b1.t.c.Lambda;
import b1.t.c.Reflection;

import app.audio.PlayerControls;

import y0.o.a.i;

public final class MusicPlayerProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return i.R(this.callbacks).a.c().a(Reflection.a(PlayerControls.class), null, null);
    }

    public MusicPlayerProvider(ComponentCallbacks callbacks, e1.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    public final ComponentCallbacks callbacks;
}
