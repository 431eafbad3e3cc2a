/*
 * Factory lambda, registered by ModuleDefinitions index 0 as the CourseApi definition, that turns
 * a named Retrofit from the scope into a CourseApi implementation.
 */
package app.di;

import app.course.api3.CourseApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import e1.b.c.n.b;
import e1.b.c.p.a;

import retrofit2.Retrofit;

/**
 * Creates the {@link CourseApi} from the Retrofit instance named "authorized_retrofit".
 */
public final class AuthorizedRetrofitProvider extends Lambda implements Function2 {
    public static final AuthorizedRetrofitProvider INSTANCE = new AuthorizedRetrofitProvider();

    public AuthorizedRetrofitProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        a scope = (a) p1;
        e1.b.c.m.a params = (e1.b.c.m.a) p2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        Intrinsics.checkParameterIsNotNull("authorized_retrofit", "name");
        // The qualifier carries the name, so the lookup below asks for the Retrofit tied to
        // "authorized_retrofit" instead of an unqualified one.
        b qualifier = new b("authorized_retrofit");
        // Retrofit.create builds a proxy whose methods follow CourseApi's annotations.
        return (CourseApi) ((Retrofit) scope.a(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)).create(CourseApi.class);
    }
}
