/* Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge, not served), under its ProGuard name. */
package y0.i.a.a;

/** A native handler the page calls by name (c.registerHandler): a = handler(data, function). */
public interface a {
    void a(String data, e_2 function);
}
