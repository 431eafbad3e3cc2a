/*
 * Kotlin supplier that fetches the PrefsHelper instance from the Koin root scope each time it is
 * invoked.
 */
package app.norvotor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.storage.prefs.PrefsHelper;

/**
 * Resolves the {@link PrefsHelper} from the Koin root scope.
 */
public final class NorvoTorStoreProvider extends Lambda implements Function0 {
    public final org.koin.core.KoinComponent koinScope;

    /**
     * The qualifier and parameters arguments are not stored, so the lookup uses neither.
     */
    public NorvoTorStoreProvider(org.koin.core.KoinComponent koinScope, e1.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.koinScope = koinScope;
    }

    @Override
    public final Object invoke() {
        // The lookup is keyed only by the PrefsHelper Kotlin class, with a null qualifier and null
        // parameters.
        Object helper = this.koinScope.getKoin().get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PrefsHelper.class), null, null);
        return helper;
    }
}
