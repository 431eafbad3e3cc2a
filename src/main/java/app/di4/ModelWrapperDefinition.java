/*
 * Builds a ClassManagementService over the scope's ClassRepository. AppModuleConfig registers the
 * result under StudentSource rather than under its own class, so lookups by ClassManagementService
 * itself are not served by it.
 */
package app.di4;

import app.classmanagement.domain.ClassRepository;
import classmanagement.service.ClassManagementService;

import kotlin.jvm.functions.Function2;
import b1.t.c.Intrinsics;
import kotlin.jvm.internal.Lambda;
import b1.t.c.Reflection;


public final class ModelWrapperDefinition extends Lambda implements Function2 {
    public static final ModelWrapperDefinition INSTANCE = new ModelWrapperDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        e1.b.c.p.a scope = (e1.b.c.p.a) o;
        e1.b.c.m.a parameters = (e1.b.c.m.a) o1;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        return new ClassManagementService((ClassRepository) scope.a(Reflection.a(ClassRepository.class), null, null));
    }

    public ModelWrapperDefinition() {
        // Arity 2 matches invoke(scope, parameters).
        super(2);
    }
}
