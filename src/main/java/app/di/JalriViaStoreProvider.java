/*
 * Factory lambda that ModuleDefinitions index 0 registers under c.Factory, so each invoke builds a
 * new SettingsViewModel.
 */
package app.di;

import app.viewmodel.tasks.SettingsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import e1.b.c.p.a;

/**
 * Creates a {@link SettingsViewModel} from the app preferences.
 */
public final class JalriViaStoreProvider extends Lambda implements Function2 {

    public static final JalriViaStoreProvider INSTANCE = new JalriViaStoreProvider();

    @Override
    public Object invoke(Object p1, Object p2) {
        a scope = (a) p1;
        e1.b.c.m.a params = (e1.b.c.m.a) p2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // The AppPreferences argument is the index-0 definition built by AppPreferencesProvider,
        // found by class with no qualifier or parameters.
        return new SettingsViewModel((AppPreferences) scope.a(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }

    public JalriViaStoreProvider() {
        super(2);
    }
}
