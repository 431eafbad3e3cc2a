/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.b.a.a.d;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/** com.alibaba.android.arouter.launcher.ARouter (a final class): b() is getInstance, a(path) is build(path). */
public final class a {
    private static final a INSTANCE = new a();

    private a() {}

    /** ARouter.getInstance() */
    public static a b() { return INSTANCE; }

    /** build(path) */
    public Postcard a(String path) { return ARouter.getInstance().build(path); }

    /** navigation(service): the provider of a service type, or null */
    public <T> T d(Class<? extends T> service) { return ARouter.getInstance().navigation(service); }
}
