/*
 * Kotlin supplier that builds an ObjectAnimator for the given ball but does not start it.
 */
package app.norvotor;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.base.widget.norvotor.BaseNorvoTor;

/**
 * Creates an endless animator that fades the ball's alpha in and out.
 */
public final class NorvoTorAlphaAnimator extends Lambda implements Function0 {
    public final BaseNorvoTor norvoTor;

    public NorvoTorAlphaAnimator(BaseNorvoTor norvoTor) {
        super(0);
        this.norvoTor = norvoTor;
    }

    @Override
    public Object invoke() {
        BaseNorvoTor norvoTor = this.norvoTor;
        // ObjectAnimator drives the named property through a setAlphaValue(float) setter on the
        // target: from 0 to 1 in the first 1000 ms, then back to 0 in the next 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(norvoTor, "alphaValue", 0.0F, 1.0F, 0.0F);
        animator.setDuration(2000L);
        animator.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE, so the animation runs until the caller cancels it.
        animator.setRepeatCount(-1);
        return animator;
    }
}
