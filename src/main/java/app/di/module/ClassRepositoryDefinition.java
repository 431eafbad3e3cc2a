/*
 * Builds the ClassServiceManager for AppModuleDefinitions, where it backs a Single definition.
 * invoke casts its arguments and passes LiveClassRepository.class to the receiver's a method. The
 * returned repository is wrapped in a new manager.
 */
package app.di.module;

import app.liveclass.domain.LiveClassRepository;

import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


public final class ClassRepositoryDefinition extends Lambda implements Function2 {
    public static final ClassRepositoryDefinition INSTANCE = new ClassRepositoryDefinition();

    public ClassRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        e1.b.c.p.a classDefinitions = (e1.b.c.p.a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) args;
        Intrinsics.e(classDefinitions, "$receiver");
        Intrinsics.e(it, "it");
        return new ClassServiceManager((LiveClassRepository) classDefinitions.a(Reflection.a(LiveClassRepository.class), null, null));
    }
}
