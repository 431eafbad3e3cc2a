/*
 * Factory lambda that ModuleDefinitions index 0 registers under c.Factory for DownloadViewModel,
 * so each invoke builds a new view model around dependencies taken from the scope.
 */
package app.di;

import app.domain.AppRepository;
import app.download.proxy.VideoDownloadProxy;
import app.viewmodel.tasks.DownloadViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import e1.b.c.p.a;

/**
 * Creates a {@link DownloadViewModel} from the repository and the download proxy.
 */
public final class CourseUseCaseProvider extends Lambda implements Function2 {

    public static final CourseUseCaseProvider INSTANCE = new CourseUseCaseProvider();

    @Override
    public Object invoke(Object p1, Object p2) {
        a scope = (a) p1;
        e1.b.c.m.a params = (e1.b.c.m.a) p2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // AppRepository is the index-0 definition built by CourseRepositoryProvider;
        // VideoDownloadProxy is looked up by class alone, with no qualifier or parameters.
        return new DownloadViewModel((AppRepository) scope.a(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null),
                (VideoDownloadProxy) scope.a(Reflection.getOrCreateKotlinClass(VideoDownloadProxy.class), null, null));
    }

    /**
     * Arity two matches invoke's scope and parameters arguments.
     */
    public CourseUseCaseProvider() {
        super(2);
    }
}
