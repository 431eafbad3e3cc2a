package app.di4;

import app.classmanagement.domain.ClassRepository;
import classmanagement.service.ClassManagementService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Provides ClassManagementService, registered under StudentSource, wrapping the shared
 * ClassRepository. The injected parameters are never used.
 */
public final class ModelWrapperDefinition extends Lambda implements Function2 {
    public static final ModelWrapperDefinition INSTANCE = new ModelWrapperDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        DefinitionParameters parameters = (DefinitionParameters) o1;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        return new ClassManagementService((ClassRepository) scope.a(Reflection.a(ClassRepository.class), null, null));
    }

    public ModelWrapperDefinition() {
        super(2);
    }
}
