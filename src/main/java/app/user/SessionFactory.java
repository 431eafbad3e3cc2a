/*
 * Supplies the UserRepository entry: g builds it from the unqualified UserApi and UserPreferences
 * that scope.a returns. It therefore rests on AuthorizedRetrofitFactory and ContextFactory, and
 * six other factories here request its result.
 */
package app.user;

import app.account.prefs.UserPreferences;
import user.domain.UserRepository;
import user.remote.api.UserApi;

import b1.t.c.j;
import b1.t.c.u;

import e1.b.c.p.a;

public final class SessionFactory extends b1.t.c.k implements b1.t.b.p {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    @Override // b1.t.b.p
    public Object g(Object receiver, Object params) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) params;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new UserRepository((UserApi) scope.a(u.a(UserApi.class), null, null), (UserPreferences) scope.a(u.a(UserPreferences.class), null, null));
    }
}
