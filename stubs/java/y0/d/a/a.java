/* Stand-in for an HTTP inspector's interceptor (Gander, not served): it lets each call pass unchanged. See README, stubs/. */
package y0.d.a;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

/** The app adds it as a network interceptor; the inspector's notification screen is not rebuilt. */
public final class a implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException { return chain.proceed(chain.request()); }
}
