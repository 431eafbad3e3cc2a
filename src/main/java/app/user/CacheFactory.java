/*
 * Supplies the AccountLoginViewModel entry. Each call to g builds a new AccountLoginViewModel from
 * the UserRepository that scope.a returns for that class with no qualifier. The params argument
 * only reaches j.e.
 */
package app.user;

import app.account.viewmodel.AccountLoginViewModel;
import user.domain.UserRepository;

import b1.t.c.j;
import b1.t.c.u;

import e1.b.c.p.a;

public final class CacheFactory extends b1.t.c.k implements b1.t.b.p {
    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        super(2);
    }

    @Override // b1.t.b.p
    public Object g(Object receiver, Object params) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) params;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new AccountLoginViewModel((UserRepository) scope.a(u.a(UserRepository.class), null, null));
    }
}
