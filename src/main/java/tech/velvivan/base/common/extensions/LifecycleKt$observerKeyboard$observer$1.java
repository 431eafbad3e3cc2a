package tech.velvivan.base.common.extensions;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.util.KeyboardVisibilityListener;

import b1.t.b.a;

import x0.n.g0;
import x0.n.o;
import x0.n.t;
import x0.n.w;

/**
 * Keeps the keyboard listener attached only while the lifecycle is resumed, so layout changes are
 * not watched in the background.
 */
public final class LifecycleKt$observerKeyboard$observer$1 implements t {
    public final o lifecycleOwner;
    public final Activity activity;
    public final a onShow;
    public final a onHide;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public LifecycleKt$observerKeyboard$observer$1(o lifecycleOwner, Activity activity, a onShow, a onHide) {
        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
        this.onShow = onShow;
        this.onHide = onHide;
    }

    @g0(o.a.ON_PAUSE)
    public final void onPause() {
        // Only the listener from the latest resume is removed; each resume replaces the field, so
        // pause and resume must stay paired.
        ViewTreeObserver.OnGlobalLayoutListener listener = this.globalLayoutListener;
        if (listener != null) {
            View content = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    @g0(o.a.ON_RESUME)
    public final void onResume() {
        View content = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // A new listener is built on every resume, bound to the window's content view.
        KeyboardVisibilityListener listener = new KeyboardVisibilityListener(content, this.onShow, this.onHide);
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        this.globalLayoutListener = listener;
    }

    // Stops observing once the lifecycle is destroyed.
    @g0(o.a.ON_DESTROY)
    public final void onDestroy() {
        ((w) this.lifecycleOwner).b_3.e(this);
    }
}
