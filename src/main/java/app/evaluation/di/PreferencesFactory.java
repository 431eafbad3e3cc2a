/*
 * Builds an EvaluationPreferences from the Context the receiver supplies; Context is not among
 * this module's definitions. The result is registered Single, and EvaluationRepositoryFactory is
 * its consumer in this module.
 */
package app.evaluation.di;

import android.content.Context;

import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import e1.b.c.p.a;

public final class PreferencesFactory extends k implements p {
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();

    public PreferencesFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object params) {
        a $receiver = (a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) params;
        j.e($receiver, "$receiver");
        j.e(it, "it");
        return new EvaluationPreferences(
            (Context) $receiver.a(u.a(Context.class), null, null)
        );
    }
}
