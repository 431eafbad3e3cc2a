/*
 * Factory lambda, registered by ModuleDefinitions index 0 under c.Single as the AppRepository
 * definition, that combines two other definitions of that same module.
 */
package app.di;

import app.course.api3.CourseApi;
import app.domain.AppRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import e1.b.c.p.a;

/**
 * Creates the {@link AppRepository} from the course API and the app preferences.
 */
public final class CourseRepositoryProvider extends Lambda implements Function2 {
    public static final CourseRepositoryProvider INSTANCE = new CourseRepositoryProvider();

    public CourseRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        a scope = (a) p1;
        e1.b.c.m.a params = (e1.b.c.m.a) p2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // Arguments resolve left to right: first CourseApi, built by AuthorizedRetrofitProvider,
        // then AppPreferences, built by AppPreferencesProvider; both are unqualified lookups with
        // no parameters.
        return new AppRepository((CourseApi) scope.a(Reflection.getOrCreateKotlinClass(CourseApi.class), null, null),
                (AppPreferences) scope.a(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
