package y0.d.passthrough;

import c1.b0;
import c1.l0;

/**
 * Interceptor that passes the chain's request on unchanged.
 */
public class PassThroughInterceptor implements b0 {

    /**
     * Adds nothing of its own; the result is exactly what the chain returns.
     */
    @Override
    public l0 a(b0.a chain) {
        // Proceed with the same request.
        return chain.a(chain.S());
    }
}
