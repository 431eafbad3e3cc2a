/*
 * Drives the loading overlay from the web view's progress reports. Each report animates the
 * activity's TextureProgressBar from its current value to the new one and updates the percent
 * text. At 100 it hands off to handleLoadFinished, which ErrorWebViewClient also calls, so the
 * shared loadFinished flag decides which call takes effect.
 */
package hybrid.web;

import android.animation.ObjectAnimator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import b1.t.c.Intrinsics;

import course.dialog.feedback.ProgressAnimatorListener;
import course.dialog.feedback.ProgressAnimationStartListener;
import tech.velvivan.jalrivia.course.ui.widget.TextureProgressBar;
import tech.velvivan.jalrivia.full.R;

public final class ProgressChromeClient extends WebChromeClient {
    public final BaseHybridGameActivity activity;
    public final Function0 onLoaded;

    public ProgressChromeClient(BaseHybridGameActivity baseHybridGameActivity, Function0 zeroArgCallback) {
        this.activity = baseHybridGameActivity;
        this.onLoaded = zeroArgCallback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.e(view, "view");
        TextureProgressBar v = this.activity.progressBar;
        if (v == null) {
            Intrinsics.k("progressBar");
            throw null;
        }
        // Cancels a running animation first, so two animators never write progress at once. For
        // example, while it is animating toward 40, a report of 70 stops that animation and starts
        // a new one from wherever progress stands.
        if (v.animating) {
            ObjectAnimator objectAnimator = v.animator;
            if (objectAnimator == null) {
                Intrinsics.k("animator");
                throw null;
            }
            objectAnimator.cancel();
        }
        // The "progress" property is driven through the bar's setter. The new animator is stored
        // in v.animator so the next report can cancel it.
        ObjectAnimator ofInt = ObjectAnimator.ofInt(v, "progress", v.progress, newProgress);
        Intrinsics.d(ofInt, "ObjectAnimator.ofInt(thi\u2026\", progress, newProgress)");
        v.animator = ofInt;
        ofInt.addListener(new ProgressAnimationStartListener(v));
        ObjectAnimator objectAnimator2 = v.animator;
        if (objectAnimator2 == null) {
            Intrinsics.k("animator");
            throw null;
        }
        objectAnimator2.addListener(new ProgressAnimatorListener(v));
        ObjectAnimator objectAnimator3 = v.animator;
        if (objectAnimator3 == null) {
            Intrinsics.k("animator");
            throw null;
        }
        objectAnimator3.start();
        TextView textView2 = this.activity.progressText;
        if (textView2 == null) {
            Intrinsics.k("tvProgress");
            throw null;
        }
        textView2.setText(this.activity.getString(R.string.course_progress_with_percent, newProgress));
        // Only exactly 100 counts as finished here; lower values only move the bar.
        if (newProgress == 100) {
            BaseHybridGameActivity.handleLoadFinished(this.activity, this.onLoaded);
        }
    }
}
