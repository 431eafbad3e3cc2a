/*
 * Builds the ClassRepository from the ClassManagementApi resolved out of the scope.
 * AppModuleConfig registers it as Single, and it is the object that ManagerRepositoryDefinition,
 * ModelWrapperDefinition and EvaluationRepositoryDefinition each resolve by type.
 */
package app.di4;

import app.classmanagement.api.ClassManagementApi;
import app.classmanagement.domain.ClassRepository;

import kotlin.jvm.functions.Function2;
import b1.t.c.Intrinsics;
import kotlin.jvm.internal.Lambda;
import b1.t.c.Reflection;


public final class ManagerDefinition extends Lambda implements Function2 {
    public static final ManagerDefinition INSTANCE = new ManagerDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        e1.b.c.p.a scope = (e1.b.c.p.a) o;
        e1.b.c.m.a parameters = (e1.b.c.m.a) o1;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        return new ClassRepository((ClassManagementApi) scope.a(Reflection.a(ClassManagementApi.class), null, null));
    }

    public ManagerDefinition() {
        // Arity 2 matches invoke(scope, parameters).
        super(2);
    }
}
