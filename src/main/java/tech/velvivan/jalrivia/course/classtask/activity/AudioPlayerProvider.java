/*
 * Produces the activity's PlayerControls: a() looks up that class for the stored
 * ComponentCallbacks through i.R, with null qualifier and parameters, and ClassTaskActivity passes
 * an instance when building its audioPlayer field.
 */
package tech.velvivan.jalrivia.course.classtask.activity;

import android.content.ComponentCallbacks;

import app.audio.PlayerControls;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import y0.o.a.i;

public final class AudioPlayerProvider extends k implements a {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object a() {
        return i.R(this.callbacks).a.c().a(u.a(PlayerControls.class), null, null);
    }

    public AudioPlayerProvider(ComponentCallbacks callbacks, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
