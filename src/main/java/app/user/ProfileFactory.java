/*
 * Supplies the RegisterViewModel entry. Each call to g builds a new RegisterViewModel from two
 * unqualified scope.a results, RegionApi first and UserRepository second. It therefore rests on
 * LongCacheRetrofitFactory and SessionFactory.
 */
package app.user;

import app.account.viewmodel.RegisterViewModel;
import user.domain.UserRepository;
import user.remote.api.RegionApi;

import b1.t.c.j;
import b1.t.c.u;

import e1.b.c.p.a;

public final class ProfileFactory extends b1.t.c.k implements b1.t.b.p {
    public static final ProfileFactory INSTANCE = new ProfileFactory();

    public ProfileFactory() {
        super(2);
    }

    @Override // b1.t.b.p
    public Object g(Object receiver, Object params) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) params;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new RegisterViewModel((RegionApi) scope.a(u.a(RegionApi.class), null, null), (UserRepository) scope.a(u.a(UserRepository.class), null, null));
    }
}
