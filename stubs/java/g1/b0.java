/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package g1;

import java.util.List;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** retrofit2.Retrofit (a final class): only its builder is used under the ProGuard name. */
public final class b0 {
    private b0() {}

    /** retrofit2.Retrofit.Builder; d is its list of converter factories. */
    public static final class b {
        private final Retrofit.Builder builder = new Retrofit.Builder();
        public final List<Converter.Factory> d = new java.util.ArrayList<>();

        /** baseUrl */
        public b a(String baseUrl) { builder.baseUrl(baseUrl); return this; }
        /** client */
        public b c(OkHttpClient client) { builder.client(client); return this; }
        /** build */
        public Retrofit b() {
            for (Converter.Factory factory : d) builder.addConverterFactory(factory);
            return builder.build();
        }
    }
}
