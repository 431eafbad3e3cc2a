/* Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge, not served), under its ProGuard name: a WebView
 * whose page reaches the handlers registered here through the JavaScript interface c.NATIVE (window.WebViewJavascriptBridge,
 * which d puts into the page) and gets their answers back through evaluateJavascript; a calls the page's handlers the
 * same way. */
package y0.i.a.a;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class c extends WebView {
    /** The name the page's script reaches the native side under. */
    public static final String NATIVE = "WebViewJavascriptBridgeNative";

    private final Map<String, a> handlers = new HashMap<>();
    private final Map<String, e_2> callbacks = new HashMap<>();
    private int nextCallbackId;

    public c(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Native(), NATIVE);
        setWebViewClient(new d(this));
    }

    /** registerHandler: the page's calls of NAME go to HANDLER. */
    public void registerHandler(String name, a handler) {
        handlers.put(name, handler);
    }

    /** callHandler: calls the page's handler NAME with DATA; the page's answer goes to CALLBACK. */
    public void a(String name, String data, e_2 callback) {
        String id = "";
        if (callback != null) {
            id = "native_" + (++nextCallbackId);
            callbacks.put(id, callback);
        }
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(name) + "," + JSONObject.quote(data) + ","
                + JSONObject.quote(id) + ")", null);
    }

    /** The entry the page's script calls. It runs on the WebView's own thread, so each call goes on on the main thread. */
    public final class Native {
        /** The page calls handler NAME with DATA; the answer goes back to the page's callback CALLBACK_ID (none when empty). */
        @JavascriptInterface
        public void send(String name, String data, String callbackId) {
            post(() -> {
                a handler = handlers.get(name);
                if (handler == null) return;
                handler.a(data, answer -> {
                    if (!callbackId.isEmpty()) {
                        evaluateJavascript("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")", null);
                    }
                });
            });
        }

        /** The page's answer to a call of a. */
        @JavascriptInterface
        public void respond(String callbackId, String data) {
            post(() -> {
                e_2 callback = callbacks.remove(callbackId);
                if (callback != null) callback.a(data);
            });
        }
    }
}
