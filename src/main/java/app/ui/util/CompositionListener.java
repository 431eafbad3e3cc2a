/*
 * Lottie result listener that, for a non-null composition, sets it on the view first and then
 * passes it to the callback. A null result is ignored, so the callback never receives null.
 */
package app.ui.util;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function1;

import com.airbnb.lottie.LottieListener;

public final class CompositionListener<T> implements LottieListener {
    public final LottieAnimationView lottieView;
    public final Function1 onComposition;

    @Override
    public void onResult(Object obj) {
        com.airbnb.lottie.LottieComposition composition = (com.airbnb.lottie.LottieComposition) obj;
        if (composition != null) {
            this.lottieView.setComposition(composition);
            this.onComposition.invoke(composition);
        }
    }

    public CompositionListener(LottieAnimationView lottieView, Function1 onComposition) {
        this.lottieView = lottieView;
        this.onComposition = onComposition;
    }
}
