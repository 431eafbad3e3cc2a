/*
 * Supplies the UserPreferences entry: g builds UserPreferences from the Android Context that
 * scope.a returns. That object then feeds SessionFactory and ViewModelFactory.
 */
package app.user;

import android.content.Context;

import app.account.prefs.UserPreferences;

import b1.t.c.j;
import b1.t.c.u;

import e1.b.c.p.a;

public final class ContextFactory extends b1.t.c.k implements b1.t.b.p {
    public static final ContextFactory INSTANCE = new ContextFactory();

    public ContextFactory() {
        super(2);
    }

    @Override // b1.t.b.p
    public Object g(Object receiver, Object params) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) params;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new UserPreferences((Context) scope.a(u.a(Context.class), null, null));
    }
}
