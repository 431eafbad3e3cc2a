/*
 * Definition lambda that TrainingModuleConfig registers for ClassroomTrainingApi. It requests from
 * the receiver the Retrofit named authorized_retrofit and returns Retrofit.create for
 * ClassroomTrainingApi.
 */
package app.training.di;

import app.training.data.api.ClassroomTrainingApi;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


import retrofit2.Retrofit;

public final class AuthorizedApiBDefinition extends Lambda implements Function2 {
    public static final AuthorizedApiBDefinition INSTANCE = new AuthorizedApiBDefinition();

    public AuthorizedApiBDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // Both casts throw ClassCastException if invoked with other argument types.
        e1.b.c.p.a scope = (e1.b.c.p.a) receiver;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e((e1.b.c.m.a) parameters, "it");
        Intrinsics.f("authorized_retrofit", "name");
        return (ClassroomTrainingApi) ((Retrofit) scope.a(Reflection.a(Retrofit.class), new e1.b.c.n.b("authorized_retrofit"), null)).create(ClassroomTrainingApi.class);
    }
}
