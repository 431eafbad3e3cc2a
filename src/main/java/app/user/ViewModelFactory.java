/*
 * Supplies the UserServiceImpl entry. g builds a UserServiceImpl from the unqualified
 * UserPreferences and UserRepository that scope.a returns, in that argument order, so it rests on
 * ContextFactory and SessionFactory.
 */
package app.user;

import app.account.prefs.UserPreferences;
import user.domain.UserRepository;

import b1.t.c.j;
import b1.t.c.u;

import e1.b.c.p.a;

public final class ViewModelFactory extends b1.t.c.k implements b1.t.b.p {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(2);
    }

    @Override // b1.t.b.p
    public Object g(Object receiver, Object params) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) params;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new UserServiceImpl((UserPreferences) scope.a(u.a(UserPreferences.class), null, null), (UserRepository) scope.a(u.a(UserRepository.class), null, null));
    }
}
