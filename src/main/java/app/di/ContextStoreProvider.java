/*
 * Factory lambda that ModuleDefinitions index 0 registers under c.Factory for
 * OnboardingPagerAdapter; every invoke builds a new adapter around the scope's Context.
 */
package app.di;

import android.content.Context;

import app.evaluation.adapter.OnboardingPagerAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import e1.b.c.p.a;

/**
 * Creates an {@link OnboardingPagerAdapter} from the context.
 */
public final class ContextStoreProvider extends Lambda implements Function2 {
    public ContextStoreProvider() {
        super(2);
    }

    public static final ContextStoreProvider INSTANCE = new ContextStoreProvider();

    @Override
    public Object invoke(Object p1, Object p2) {
        a scope = (a) p1;
        e1.b.c.m.a params = (e1.b.c.m.a) p2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // The params argument is only null-checked; the Context comes from an unqualified scope
        // lookup with no parameters.
        return new OnboardingPagerAdapter((Context) scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
