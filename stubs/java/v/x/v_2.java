/* Stand-in: the ProGuard name of a merged static helper of the older build (see README, stubs/). Each call hands on to the real function. */
package v.x;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class v_2 {
    private v_2() { }

    /** kotlin.lazy(initializer) */
    public static kotlin.Lazy a(Function0 initializer) { return kotlin.LazyKt.lazy(initializer); }

    /** Koin's LifecycleOwner.getViewModel(clazz, qualifier, parameters) */
    public static androidx.lifecycle.ViewModel a(LifecycleOwner owner, kotlin.reflect.KClass clazz, b0.c.c.k.a qualifier, Function0 parameters) {
        return org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) owner, clazz, qualifier, parameters);
    }

    /** bindLifecycle(source, owner, ..., onNext) with Kotlin's defaults mask */
    public static io.reactivex.disposables.Disposable a(io.reactivex.Observable source, LifecycleOwner owner, Object minState, Object onError,
                                                        Object onComplete, Object onSubscribe, Function1 onNext, int mask) {
        return app.user.Utils.bindLifecycle(source, owner, (androidx.lifecycle.Lifecycle.State) minState, onError, onComplete, onSubscribe, onNext, mask);
    }

    /** ViewUtils.dpToPx(dp) */
    public static int c(float dp) { return app.base.ViewUtils.dpToPx(dp); }

    /** tech.velvivan.base.ext.setOnClick(view, block) */
    public static void a(android.view.View view, Function1 block) { tech.velvivan.base.ext.ExtensionsKt.setOnClick(view, block); }

    /** an EditText's text as a String */
    public static String a(android.widget.EditText editText) { return editText.getText().toString(); }

    /** ViewUtils.showToast(context, text, long, mask) */
    public static void a(android.content.Context context, int text, boolean isLong, int mask) { app.base.ViewUtils.showToast(context, text, isLong, mask); }
}
