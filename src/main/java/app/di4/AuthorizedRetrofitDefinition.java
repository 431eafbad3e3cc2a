package app.di4;

import app.classmanagement.api.ClassManagementApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

/**
 * Definition for ClassManagementApi. The qualifier string must match the name the Retrofit
 * instance is registered under, or resolution fails at injection.
 */
public final class AuthorizedRetrofitDefinition extends Lambda implements Function2 {
    public static final AuthorizedRetrofitDefinition INSTANCE = new AuthorizedRetrofitDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        // Arguments arrive untyped, so a wrong type throws ClassCastException here.
        Scope scope = (Scope) o;
        DefinitionParameters parameters = (DefinitionParameters) o1;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e(parameters, "it");
        Intrinsics.f("authorized_retrofit", "name");
        // The API is created from the Retrofit instance registered under the authorized qualifier.
        StringQualifier qualifier = new StringQualifier("authorized_retrofit");
        return (ClassManagementApi) ((Retrofit) scope.a(Reflection.a(Retrofit.class), qualifier, null)).b(ClassManagementApi.class);
    }

    public AuthorizedRetrofitDefinition() {
        super(2);
    }
}
