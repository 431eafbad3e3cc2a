/*
 * Shows a web page in a WebView built in code: the URL comes from the extra_web_url intent extra,
 * JavaScript is enabled, and each page title the WebView reports becomes the app bar title.
 * onDestroy detaches the WebView from its container, clears its cache and destroys it.
 */
package tech.velvivan.jalrivia.preference.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import b1.t.c.Intrinsics;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseActivity;

import java.util.HashMap;

import tech.velvivan.base.widget.BaseAppBar;
import tech.velvivan.jalrivia.full.R;

@Route(path = "/preference/agreement")
public final class UserAgreementActivity extends BaseActivity {

    /**
     * Set only when onCreate received a URL; it stays null otherwise, and onDestroy checks for
     * that.
     */
    public WebView webView;

    public HashMap viewCache;

    public View findCachedView(final int param) {
        if (viewCache == null) {viewCache = new HashMap();}
        Object localView = viewCache.get(param);
        if (localView == null) {
            localView = this.findViewById(param);
            viewCache.put(param, localView);
        }
        return (View)localView;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.preference_activity_agreement);

        updateNorvoTor();

        String url = getIntent().getStringExtra("extra_web_url");
        // Without a URL no WebView is created and the container stays empty.
        if (url != null) {
            WebView agreementView = new WebView(this);
            WebSettings settings = agreementView.getSettings();
            Intrinsics.d(settings, "settings");
            settings.setJavaScriptEnabled(true);
            agreementView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    BaseAppBar appBar = (BaseAppBar)findCachedView(R.id.appbar_agreement);
                    Intrinsics.d(appBar, "appbar_agreement");
                    // A null title becomes an empty one.
                    appBar.setTitle(title != null ? title : "");
                }

            });
            // Stored before it is added to the container, so onDestroy can find it later.
            this.webView = agreementView;
            FrameLayout container = (FrameLayout)this.findCachedView(R.id.webview_container);
            WebView view = this.webView;
            if (view == null) {
                Intrinsics.k("webView");
            }

            container.addView(view);
            view = this.webView;
            if (view == null) {
                Intrinsics.k("webView");
            }

            view.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FrameLayout container = (FrameLayout)this.findCachedView(R.id.webview_container);
        // The WebView is removed from the container before it is cleared and destroyed.
        container.removeAllViews();
        WebView view = this.webView;
        if (view == null) {
            // No WebView exists when no URL was given, so there is nothing more to release.
            return;
        }

        view.removeAllViews();
        view = this.webView;
        if (view == null) {
            Intrinsics.k("webView");
        }

        // Passing true clears the disk files as well as the in-memory cache.
        view.clearCache(true);
        view = this.webView;
        if (view == null) {
            Intrinsics.k("webView");
        }

        view.destroy();
    }
}
