/*
 * Passes each interceptor message to y0.l.a.g.a. It first stores "OkHttp" in that object's a_4,
 * then calls b with 3, no throwable and the message.
 */
package app.base;

import b1.t.c.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        y0.l.a.h logger = y0.l.a.g.a;
        logger.a_4.set("OkHttp");
        logger.b(3, (Throwable) null, str);
    }
}
