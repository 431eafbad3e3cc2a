/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.h.b;

/** R8's merged AndroidX Kotlin facade (ViewModelKt, ...). */
public final class f {
    private f() {}

    /** viewModelScope */
    public static kotlinx.coroutines.CoroutineScope F(androidx.lifecycle.ViewModel viewModel) { return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel); }

    /** androidx.core.os.bundleOf(pairs) */
    public static android.os.Bundle e(kotlin.Pair... pairs) { return androidx.core.os.BundleKt.bundleOf(pairs); }
}
