/*
 * Produces the ClassManagementApi for the module. Given a scope and a parameters holder, it asks
 * the scope for the Retrofit registered under the qualifier name authorized_retrofit and calls
 * Retrofit.create with the API interface.
 */
package app.di4;

import app.classmanagement.api.ClassManagementApi;

import kotlin.jvm.functions.Function2;
import b1.t.c.Intrinsics;
import kotlin.jvm.internal.Lambda;
import b1.t.c.Reflection;


import retrofit2.Retrofit;

public final class AuthorizedRetrofitDefinition extends Lambda implements Function2 {
    public static final AuthorizedRetrofitDefinition INSTANCE = new AuthorizedRetrofitDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        e1.b.c.p.a scope = (e1.b.c.p.a) o;
        e1.b.c.m.a parameters = (e1.b.c.m.a) o1;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        Intrinsics.f("authorized_retrofit", "name");
        // The API is created from the Retrofit instance registered under the authorized qualifier.
        e1.b.c.n.b qualifier = new e1.b.c.n.b("authorized_retrofit");
        return (ClassManagementApi) ((Retrofit) scope.a(Reflection.a(Retrofit.class), qualifier, null)).create(ClassManagementApi.class);
    }

    public AuthorizedRetrofitDefinition() {
        // Arity 2 matches invoke(scope, parameters).
        super(2);
    }
}
