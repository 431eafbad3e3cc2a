/*
 * Factory lambda that ModuleDefinitions index 1 registers under c.Single, keyed by
 * TrainingViewModel with HeadbandService as a secondary type; it needs nothing from the scope.
 */
package app.di;

import app.headband.HeadbandManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import e1.b.c.p.a;

/**
 * Creates a {@link HeadbandManager}.
 */
public final class DefaultSerializerProvider extends Lambda implements Function2 {
    public DefaultSerializerProvider() {
        super(2);
    }

    public static final DefaultSerializerProvider INSTANCE = new DefaultSerializerProvider();

    @Override
    public Object invoke(Object p1, Object p2) {
        a scope = (a) p1;
        e1.b.c.m.a params = (e1.b.c.m.a) p2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // Both arguments are only null-checked; the manager is built with no dependencies.
        return new HeadbandManager();
    }
}
