/* Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge, not served), under its ProGuard name: a WebView
 * whose page reaches the handlers registered here through the JavaScript interface c.NATIVE (window.WebViewJavascriptBridge,
 * which d puts into the page) and gets their answers back through evaluateJavascript; a calls the page's handlers the
 * same way. Where no script engine runs the page (Robolectric's WebView), it loads the page itself: the page is fetched,
 * its progress (100) and its end go to the chrome and web view clients, and once the bridge is in, the page's timed
 * calls of the native handlers (a setInterval around callHandler('NAME', 'DATA', ...)) are played on their interval, until
 * the app calls a handler the page registers that clears them (its reply('X') answers the call). */
package y0.i.a.a;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class c extends WebView {
    /** The name the page's script reaches the native side under. */
    public static final String NATIVE = "WebViewJavascriptBridgeNative";

    private final Map<String, a> handlers = new HashMap<>();
    private final Map<String, e_2> callbacks = new HashMap<>();
    private int nextCallbackId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebViewClient client;
    private WebChromeClient chrome;
    /** The loaded page's text, and its timed calls while they run. */
    private String page = "";
    private final List<Runnable> pageTimers = new ArrayList<>();

    public c(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Native(), NATIVE);
        setWebViewClient(new d(this));
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        this.client = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient chrome) {
        super.setWebChromeClient(chrome);
        this.chrome = chrome;
    }

    /** Loads URL: the page is fetched on a thread of its own, then its progress and end (or its error) go to the clients. */
    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        new Thread(() -> {
            String text;
            try (InputStream in = new URL(url).openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                text = null;
            }
            String loaded = text;
            main.post(() -> {
                if (loaded == null && client != null) client.onReceivedError(this, request(url), error());
                page = loaded == null ? "" : loaded;
                if (chrome != null) chrome.onProgressChanged(this, 100);
                if (client != null) client.onPageFinished(this, url);
            });
        }).start();
    }

    /** The bridge went into the page (d): the page's timed calls of the native handlers start. */
    void bridgeReady() {
        Matcher m = Pattern.compile("setInterval\\(function\\s*\\(\\)\\s*\\{\\s*[\\w.]*callHandler\\('([^']*)',\\s*'([^']*)'[\\s\\S]*?\\},\\s*(\\d+)\\)").matcher(page);
        while (m.find()) {
            String name = m.group(1), data = m.group(2);
            long every = Long.parseLong(m.group(3));
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    new Native().send(name, data, "js_" + (++nextCallbackId));
                    main.postDelayed(this, every);
                }
            };
            pageTimers.add(call);
            main.postDelayed(call, every);
        }
    }

    /** The page's handler NAME, played: one that clears the page's timers stops them; its reply('X') answers CALLBACK_ID. */
    private void playPageHandler(String name, String callbackId) {
        Matcher h = Pattern.compile("registerHandler\\('" + Pattern.quote(name) + "',\\s*function\\s*\\(\\w*,\\s*(\\w+)\\)\\s*\\{([\\s\\S]*?)\\}\\);").matcher(page);
        if (!h.find()) return;
        if (h.group(2).contains("clearInterval")) stopPage();
        Matcher reply = Pattern.compile(Pattern.quote(h.group(1)) + "\\('([^']*)'\\)").matcher(h.group(2));
        if (!callbackId.isEmpty() && reply.find()) new Native().respond(callbackId, reply.group(1));
    }

    private void stopPage() {
        for (Runnable timer : pageTimers) main.removeCallbacks(timer);
        pageTimers.clear();
    }

    @Override
    public void destroy() {
        stopPage();
        super.destroy();
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    private static WebResourceError error() {
        return new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            @Override public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        };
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
        playPageHandler(name, id);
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
