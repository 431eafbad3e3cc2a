package app.course.mapping;

import android.content.Context;

import sound.tip.FeedbackSoundPlayer;

import e1.b.c.p.a;

public final class ConfigStore extends b1.t.c.k implements b1.t.b.p {
    public static final ConfigStore INSTANCE = new ConfigStore();

    public ConfigStore() {
        super(2);
    }

    /**
     * Returns a new FeedbackSoundPlayer on each call, built on the Context from the scope. No
     * state is kept between calls.
     */
    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new FeedbackSoundPlayer((Context) receiver.a(b1.t.c.u.a(Context.class), null, null));
    }
}
