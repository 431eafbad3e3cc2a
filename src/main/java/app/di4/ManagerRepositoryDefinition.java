package app.di4;

import app.classmanagement.domain.ClassRepository;
import classmanagement.viewmodel.ClassManagementViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * This is a factory: each request creates a new ClassManagementViewModel, but all of them share
 * the single ClassRepository resolved from the scope.
 */
public final class ManagerRepositoryDefinition extends Lambda implements Function2 {
    public static final ManagerRepositoryDefinition INSTANCE = new ManagerRepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        DefinitionParameters parameters = (DefinitionParameters) o1;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        return new ClassManagementViewModel((ClassRepository) scope.a(Reflection.a(ClassRepository.class), null, null));
    }

    public ManagerRepositoryDefinition() {
        super(2);
    }
}
