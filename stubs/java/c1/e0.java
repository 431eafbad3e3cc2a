/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package c1;

import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** okhttp3.OkHttpClient, built from its builder under the ProGuard name e0.a. */
public class e0 extends OkHttpClient {
    public e0(a builder) { super(builder.build()); }

    /** okhttp3.OkHttpClient.Builder (a final class); k is its cache. */
    public static final class a {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        public d k;

        /** connectTimeout */
        public a c(long timeout, TimeUnit unit) { builder.connectTimeout(timeout, unit); return this; }
        /** readTimeout */
        public a d(long timeout, TimeUnit unit) { builder.readTimeout(timeout, unit); return this; }
        /** writeTimeout */
        public a e(long timeout, TimeUnit unit) { builder.writeTimeout(timeout, unit); return this; }
        /** addInterceptor */
        public a a(Interceptor interceptor) { builder.addInterceptor(interceptor); return this; }
        /** addNetworkInterceptor */
        public a b(Interceptor interceptor) { builder.addNetworkInterceptor(interceptor); return this; }

        OkHttpClient.Builder build() { return builder.cache(k == null ? null : k.cache); }
    }
}
