/* Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd.jsbridge, not served), under its ProGuard name. */
package y0.i.a.a;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Puts window.WebViewJavascriptBridge into each page once it has loaded, as the library's client does with its script. */
public class d extends WebViewClient {
    /**
     * The page's side of the bridge: callHandler(name, data, callback) and registerHandler(name, handler) over the
     * native entry c.Native, then the WebViewJavascriptBridgeReady event the library's pages wait for.
     */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var n=window." + c.NATIVE + ",h={},cb={},id=0;"
            + "window.WebViewJavascriptBridge={registerHandler:function(name,f){h[name]=f},"
            + "callHandler:function(name,data,f){var k='';if(f){k='js_'+(++id);cb[k]=f}n.send(name,data==null?'':String(data),k)},"
            + "_handleResponse:function(k,data){var f=cb[k];delete cb[k];if(f)f(data)},"
            + "_handleMessageFromNative:function(name,data,k){var f=h[name];if(f)f(data,function(r){if(k)n.respond(k,r==null?'':String(r))})}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'))})();";

    private final c webView;

    public d(c webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(BRIDGE_JS, null);
        webView.bridgeReady();
    }
}
