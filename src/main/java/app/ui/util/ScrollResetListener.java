/*
 * Scroll listener that moves the stored web view back to the origin after every scroll change,
 * whichever view reported it.
 */
package app.ui.util;

import android.view.View;
import android.webkit.WebView;

/**
 * Keeps the web view pinned to its top-left corner.
 */
public final class ScrollResetListener implements View.OnScrollChangeListener {
    public final WebView webView;

    public ScrollResetListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // When the view is already at the origin, scrollTo changes nothing, so the reset does not
        // keep retriggering itself.
        this.webView.scrollTo(0, 0);
    }
}
