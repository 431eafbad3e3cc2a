/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.h.b;

/** R8's merged AndroidX Kotlin facade (ViewModelKt, ...). */
public final class f {
    private f() {}

    /** viewModelScope */
    public static kotlinx.coroutines.CoroutineScope F(androidx.lifecycle.ViewModel viewModel) { return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel); }

    /** androidx.core.text.HtmlCompat.fromHtml(source, flags) */
    public static android.text.Spanned v(String source, int flags) { return androidx.core.text.HtmlCompat.fromHtml(source, flags); }

    /** androidx.core.os.bundleOf(pairs) */
    public static android.os.Bundle e(kotlin.Pair... pairs) { return androidx.core.os.BundleKt.bundleOf(pairs); }

    /** liveData(context, timeoutInMs, block); the mask picks the defaults (1: context, 2: timeout) */
    public static androidx.lifecycle.LiveData H(kotlin.coroutines.CoroutineContext context, long timeoutInMs, kotlin.jvm.functions.Function2 block, int mask) {
        return androidx.lifecycle.CoroutineLiveDataKt.liveData((mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? 5000L : timeoutInMs, block);
    }

    /** ViewGroup.children */
    public static kotlin.sequences.Sequence<android.view.View> y(android.view.ViewGroup group) { return androidx.core.view.ViewGroupKt.getChildren(group); }

    /** Transformations.switchMap. */
    public static androidx.lifecycle.LiveData g0(androidx.lifecycle.LiveData source, androidx.arch.core.util.Function switchMapFunction) { return androidx.lifecycle.Transformations.switchMap(source, switchMapFunction); }

    /** PagedList's Config(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, maxSize) with its defaults for the masked arguments. */
    public static androidx.paging.PagedList.Config a(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize, int mask) {
        androidx.paging.PagedList.Config.Builder builder = new androidx.paging.PagedList.Config.Builder().setPageSize(pageSize);
        if ((mask & 2) == 0) builder.setPrefetchDistance(prefetchDistance);
        if ((mask & 4) == 0) builder.setEnablePlaceholders(enablePlaceholders);
        if ((mask & 8) == 0) builder.setInitialLoadSizeHint(initialLoadSizeHint);
        if ((mask & 16) == 0) builder.setMaxSize(maxSize);
        return builder.build();
    }

    /** DataSource.Factory.toLiveData(config, initialLoadKey) (the boundary callback and executor left at their defaults). */
    public static androidx.lifecycle.LiveData i0(androidx.paging.DataSource.Factory factory, androidx.paging.PagedList.Config config, Object initialLoadKey, androidx.paging.PagedList.BoundaryCallback boundaryCallback, java.util.concurrent.Executor executor, int mask) {
        return new androidx.paging.LivePagedListBuilder(factory, config).setInitialLoadKey(initialLoadKey).build();
    }

    /** Transformations.map */
    public static <X, Y> androidx.lifecycle.LiveData<Y> K(androidx.lifecycle.LiveData<X> source, androidx.arch.core.util.Function<X, Y> mapFunction) { return androidx.lifecycle.Transformations.map(source, mapFunction); }

    /** NavHostFragment.findNavController */
    public static androidx.navigation.NavController u(androidx.fragment.app.Fragment fragment) { return androidx.navigation.fragment.NavHostFragment.findNavController(fragment); }
}
