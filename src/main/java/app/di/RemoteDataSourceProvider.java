/*
 * Factory lambda that ModuleDefinitions index 2 registers under c.Single, keyed by DeviceService,
 * and that builds a TtsManager from the scope.
 */
package app.di;

import app.domain.AppRepository;
import app.tts.TtsManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import e1.b.c.p.a;

/**
 * Creates a {@link TtsManager} from the repository.
 */
public final class RemoteDataSourceProvider extends Lambda implements Function2 {
    public static final RemoteDataSourceProvider INSTANCE = new RemoteDataSourceProvider();

    @Override
    public Object invoke(Object p1, Object p2) {
        a scope = (a) p1;
        e1.b.c.m.a params = (e1.b.c.m.a) p2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // AppRepository is the definition that ModuleDefinitions index 0 declares, found by class
        // with no qualifier or parameters.
        return new TtsManager((AppRepository) scope.a(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }

    public RemoteDataSourceProvider() {
        super(2);
    }
}
