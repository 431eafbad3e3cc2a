/*
 * Attaches a keyboard-visibility listener to the activity's content view while the lifecycle is
 * resumed, and detaches it on pause. onResume builds a KeyboardVisibilityListener over
 * android.R.id.content with the onShow and onHide callbacks. It adds the listener to that view's
 * ViewTreeObserver and stores it, so onPause can remove the same instance. onDestroy unregisters
 * this observer by casting the lifecycle to LifecycleRegistry, so the lifecycle passed in must be
 * one.
 */
package tech.velvivan.base.common.extensions;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.util.KeyboardVisibilityListener;

import b1.t.b.a;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

public final class KeyboardLifecycleObserver implements LifecycleObserver {
    public final Lifecycle lifecycleOwner;
    public final Activity activity;
    public final a onShow;
    public final a onHide;
    /**
     * Null until the first onResume, in which case onPause removes nothing. Pausing does not clear
     * it, and each resume replaces it with a new listener.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public KeyboardLifecycleObserver(Lifecycle lifecycleOwner, Activity activity, a onShow, a onHide) {
        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
        this.onShow = onShow;
        this.onHide = onHide;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        ViewTreeObserver.OnGlobalLayoutListener listener = this.globalLayoutListener;
        if (listener != null) {
            View content = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        View content = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
        KeyboardVisibilityListener listener = new KeyboardVisibilityListener(content, this.onShow, this.onHide);
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        this.globalLayoutListener = listener;
    }

    // Stops observing once the lifecycle is destroyed.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        ((LifecycleRegistry) this.lifecycleOwner).removeObserver(this);
    }
}
