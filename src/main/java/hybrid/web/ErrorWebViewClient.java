/*
 * Marks a load as failed on a web resource error. It forwards page completion to
 * BaseHybridGameActivity.handleLoadFinished with the same onLoaded callback that loadGame gave
 * ProgressChromeClient.
 */
package hybrid.web;

import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

public final class ErrorWebViewClient extends y0.i.a.a.d {
    public final BaseHybridGameActivity owner;
    public final Function0 onLoaded;

    public ErrorWebViewClient(BaseHybridGameActivity baseHybridGameActivity, Function0 zeroArgCallback, y0.i.a.a.c hybridWebView) {
        super(hybridWebView);
        this.owner = baseHybridGameActivity;
        this.onLoaded = zeroArgCallback;
    }

    @Override
    public void onPageFinished(WebView view, String str) {
        super.onPageFinished(view, str);
        BaseHybridGameActivity.handleLoadFinished(this.owner, this.onLoaded);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Android also calls this request-based overload for failed subresources, so any failed
        // resource marks the whole load as failed. The flag must be cleared before
        // handleLoadFinished runs for the retry UI to appear.
        this.owner.loadSucceeded = false;
        // WebResourceRequest.getUrl and WebResourceError.getDescription exist only from API 23, so
        // the message is built only there.
        if (Build.VERSION.SDK_INT >= 23) {
            StringBuilder sb = new StringBuilder();
            sb.append("BaseHybridGameActivity, url = ");
            sb.append(request != null ? request.getUrl() : null);
            sb.append(", errMsg = ");
            sb.append(error != null ? error.getDescription() : null);
            y0.l.a.g.a.b(5, null, sb.toString(), new Object[0]);
        }
    }
}
