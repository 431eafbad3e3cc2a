/*
 * Coroutine body that slides the car view in from beyond the left edge, over 3000 ms at constant
 * speed, and then calls startGame(false) when the slide ends. b makes a fresh instance bound to
 * the given scope. g does the same and runs k on it at once. k builds and starts the animator and
 * returns without waiting for it to finish.
 */
package app.lanriria.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.course.training.BaseGameActivity;

import b1.t.b.p;

import kotlinx.coroutines.CoroutineScope;

import tech.velvivan.jalrivia.course.game.lanriria.LanriRiaGameActivity;
import tech.velvivan.jalrivia.full.R;

@b1.q.k.a.e_2(c = "tech.velvivan.jalrivia.course.game.lanriria.LanriRiaGameActivity$carInAnim$1", f = "LanriRiaGameActivity.kt", l = {}, m = "invokeSuspend")
public final class CarInAnimCoroutine extends b1.q.k.a.h implements p<Object, Object, Object> {
    public CoroutineScope scope;
    public final LanriRiaGameActivity activity;

    public CarInAnimCoroutine(LanriRiaGameActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> b(Object object0, kotlin.coroutines.Continuation<?> completion) {
        // Each call builds a new instance, so the scope field is never shared between runs.
        CarInAnimCoroutine coroutine = new CarInAnimCoroutine(this.activity, completion);
        coroutine.scope = (CoroutineScope)object0;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object g(Object object0, Object object1) {
        CarInAnimCoroutine coroutine = new CarInAnimCoroutine(this.activity, (kotlin.coroutines.Continuation)object1);
        coroutine.scope = (CoroutineScope)object0;
        kotlin.Unit unit = b1.m.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object object0) {
        y0.o.a.i.g1(object0);
        // Drive the car in from fully off-screen on the left
        ViewGroup car = (ConstraintLayout)this.activity._$_findCachedViewById(R.id.car);
        int left = car.getLeft();
        ViewGroup carForWidth = (ConstraintLayout)this.activity._$_findCachedViewById(R.id.car);
        // For example, with left 40 and width 200 the start is -240. That puts the car's left edge
        // at -200 and its right edge at 0, just out of view. Before layout, left and width are 0,
        // the start is 0, and the car does not move.
        float start = (carForWidth.getWidth() + left) * -1.0F;
        // The animation runs from that offset back to 0, the laid-out position.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(((ConstraintLayout)this.activity._$_findCachedViewById(R.id.car)), View.TRANSLATION_X, new float[]{start, 0f});
        objectAnimator.setDuration(3000L);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Android also calls onAnimationEnd after a cancel, so the game starts even if the
                // slide is cut short.
                CarInAnimCoroutine.this.activity.startGame(false);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        // k returns right after starting, so the coroutine finishes long before the car arrives.
        objectAnimator.start();
        return b1.m.a;
    }
}
