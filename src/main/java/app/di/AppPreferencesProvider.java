/*
 * Factory lambda that ModuleDefinitions registers, under c.Single, as the AppPreferences
 * definition of its index-0 module; each call wraps the Context found in the scope.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import e1.b.c.p.a;

/**
 * Creates the {@link AppPreferences} from the context.
 */
public final class AppPreferencesProvider extends Lambda implements Function2 {
    public AppPreferencesProvider() {
        super(2);
    }

    public static final AppPreferencesProvider INSTANCE = new AppPreferencesProvider();

    @Override
    public Object invoke(Object p1, Object p2) {
        a scope = (a) p1;
        e1.b.c.m.a params = (e1.b.c.m.a) p2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // The Context lookup passes a null qualifier and null parameters, and the received params
        // are only null-checked, never used.
        return new AppPreferences((Context) scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
