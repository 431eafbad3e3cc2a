/*
 * Builds the LiveClassRepository for AppModuleDefinitions. invoke casts its two arguments and
 * passes TeachingApi.class to the receiver's a method. It then hands the returned TeachingApi to
 * the repository's constructor. AppModuleDefinitions uses the one shared INSTANCE.
 */
package app.di.module;

import app.liveclass.api.TeachingApi;
import app.liveclass.domain.LiveClassRepository;

import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


public final class ApiServiceDefinition extends Lambda implements Function2 {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    public ApiServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        e1.b.c.p.a classDefinitions = (e1.b.c.p.a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) args;
        Intrinsics.e(classDefinitions, "$receiver");
        Intrinsics.e(it, "it");
        return new LiveClassRepository((TeachingApi) classDefinitions.a(Reflection.a(TeachingApi.class), null, null));
    }
}
