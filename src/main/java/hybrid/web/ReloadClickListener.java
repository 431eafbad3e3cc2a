/*
 * Handles the retry button. A handled click resets the activity's load flags, reloads the current
 * web view and swaps the error views back for the loading views.
 */
package hybrid.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.course.ui.widget.TextureProgressBar;

public final class ReloadClickListener implements View.OnClickListener {
    /**
     * Starts at 0, so the first click always passes the time check.
     */
    public long lastClickTime;
    public final BaseHybridGameActivity activity;

    public ReloadClickListener(long interval, BaseHybridGameActivity baseHybridGameActivity) {
        this.activity = baseHybridGameActivity;
    }

    // Ignores clicks that come within one second of the last handled one.
    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict: after a click handled at 5000 ms, a click at 6000 is ignored
        // (a gap of 1000) and one at 6001 is handled.
        if (currentTimeMillis - this.lastClickTime > 1000L) {
            this.lastClickTime = currentTimeMillis;
            // Resetting both flags lets handleLoadFinished act again for the reloaded page;
            // otherwise the loadFinished guard would swallow the new signal.
            this.activity.loadSucceeded = true;
            this.activity.loadFinished = false;
            WebView webView = this.activity.webView;
            if (webView != null) {
                webView.reload();
            }
            // Each view is checked in turn. A null view ends the method with the
            // NullPointerException from throw null after Intrinsics.k, leaving the later views
            // unchanged.
            Button button = this.activity.retryButton;
            if (button != null) {
                button.setVisibility(8);
                TextView textView = this.activity.networkErrorText;
                if (textView != null) {
                    textView.setVisibility(8);
                    TextureProgressBar textureProgressBar = this.activity.progressBar;
                    if (textureProgressBar != null) {
                        textureProgressBar.setVisibility(0);
                        TextView textView2 = this.activity.progressText;
                        if (textView2 != null) {
                            textView2.setVisibility(0);
                            TextView textView3 = this.activity.loadingHint;
                            if (textView3 != null) {
                                textView3.setVisibility(0);
                                return;
                            } else {
                                Intrinsics.k("tvLoadingHint");
                                throw null;
                            }
                        } else {
                            Intrinsics.k("tvProgress");
                            throw null;
                        }
                    } else {
                        Intrinsics.k("progressBar");
                        throw null;
                    }
                } else {
                    Intrinsics.k("tvNetworkError");
                    throw null;
                }
            } else {
                Intrinsics.k("btnRetryLoad");
                throw null;
            }
        }
    }
}
