/*
 * Supplies the UserInfoViewModel entry. Each call to g builds a new UserInfoViewModel from the
 * unqualified UserRepository that scope.a returns, which SessionFactory provides. params only
 * reaches j.e.
 */
package app.user;

import app.account.viewmodel.UserInfoViewModel;
import user.domain.UserRepository;

import b1.t.c.j;
import b1.t.c.u;

import e1.b.c.p.a;

public final class ProfileModuleFactory extends b1.t.c.k implements b1.t.b.p {
    public static final ProfileModuleFactory INSTANCE = new ProfileModuleFactory();

    public ProfileModuleFactory() {
        super(2);
    }

    @Override // b1.t.b.p
    public Object g(Object receiver, Object params) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) params;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new UserInfoViewModel((UserRepository) scope.a(u.a(UserRepository.class), null, null));
    }
}
