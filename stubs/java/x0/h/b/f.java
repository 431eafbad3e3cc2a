/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.h.b;

/** R8's merged AndroidX Kotlin facade (ViewModelKt, ...). */
public final class f {
    private f() {}

    /** viewModelScope */
    public static kotlinx.coroutines.CoroutineScope F(androidx.lifecycle.ViewModel viewModel) { return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel); }

    /** androidx.core.os.bundleOf(pairs) */
    public static android.os.Bundle e(kotlin.Pair... pairs) { return androidx.core.os.BundleKt.bundleOf(pairs); }

    /** liveData(context, timeoutInMs, block); the mask picks the defaults (1: context, 2: timeout) */
    public static androidx.lifecycle.LiveData H(kotlin.coroutines.CoroutineContext context, long timeoutInMs, kotlin.jvm.functions.Function2 block, int mask) {
        return androidx.lifecycle.CoroutineLiveDataKt.liveData((mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? 5000L : timeoutInMs, block);
    }

    /** ViewGroup.children */
    public static kotlin.sequences.Sequence<android.view.View> y(android.view.ViewGroup group) { return androidx.core.view.ViewGroupKt.getChildren(group); }

    /** Transformations.map */
    public static <X, Y> androidx.lifecycle.LiveData<Y> K(androidx.lifecycle.LiveData<X> source, androidx.arch.core.util.Function<X, Y> mapFunction) { return androidx.lifecycle.Transformations.map(source, mapFunction); }

    /** NavHostFragment.findNavController */
    public static androidx.navigation.NavController u(androidx.fragment.app.Fragment fragment) { return androidx.navigation.fragment.NavHostFragment.findNavController(fragment); }
}
