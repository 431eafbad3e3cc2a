/* Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge, not served), under its ProGuard name. */
package y0.i.a.a;

/** An answer across the bridge: a = onCallBack(data). */
public interface e_2 {
    void a(String data);
}
