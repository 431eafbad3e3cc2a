package y0.d.passthrough;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor that passes the chain's request on unchanged.
 */
public class PassThroughInterceptor implements Interceptor {

    /**
     * Adds nothing of its own; the result is exactly what the chain returns.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // Proceed with the same request.
        return chain.proceed(chain.request());
    }
}
