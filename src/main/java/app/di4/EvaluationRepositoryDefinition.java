/*
 * Builds a new AddStudentViewModel around the ClassRepository resolved from the scope.
 * AppModuleConfig registers this with the Factory kind, while the ClassRepository it receives is
 * registered as Single.
 */
package app.di4;

import app.classmanagement.domain.ClassRepository;
import classmanagement.viewmodel.AddStudentViewModel;

import kotlin.jvm.functions.Function2;
import b1.t.c.Intrinsics;
import kotlin.jvm.internal.Lambda;
import b1.t.c.Reflection;


public final class EvaluationRepositoryDefinition extends Lambda implements Function2 {
    public static final EvaluationRepositoryDefinition INSTANCE = new EvaluationRepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        e1.b.c.p.a scope = (e1.b.c.p.a) o;
        e1.b.c.m.a parameters = (e1.b.c.m.a) o1;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        return new AddStudentViewModel((ClassRepository) scope.a(Reflection.a(ClassRepository.class), null, null));
    }

    public EvaluationRepositoryDefinition() {
        // Arity 2 matches invoke(scope, parameters).
        super(2);
    }
}
