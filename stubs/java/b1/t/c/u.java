/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.c;

/** kotlin.jvm.internal.Reflection. */
public final class u {
    private u() {}
    /** A stand-in that extends the library class it stands for answers with that class, as the app was built against it. */
    public static kotlin.reflect.KClass a(Class<?> type) {
        if (type == c1.e0.class) type = okhttp3.OkHttpClient.class;
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
