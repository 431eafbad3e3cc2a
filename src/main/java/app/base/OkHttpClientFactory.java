/*
 * Provides the unnamed HttpLoggingInterceptor definition that AppModuleDefinition registers with
 * kind Single; the interceptor's output goes to OkHttpLogger.
 */
package app.base;

import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import okhttp3.logging.HttpLoggingInterceptor;
import e1.b.c.p.a;

/**
 * Produces one HttpLoggingInterceptor at BASIC level. That level logs request and response lines
 * through OkHttpLogger.
 */
public final  class OkHttpClientFactory extends Lambda implements Function2<a, e1.b.c.m.a, HttpLoggingInterceptor> {

    public static final OkHttpClientFactory INSTANCE=new OkHttpClientFactory();
    @Override
    public  HttpLoggingInterceptor invoke(a scope, e1.b.c.m.a params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new OkHttpLogger());
        // The level is set on the interceptor before it is returned, so callers receive it already
        // at BASIC.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        Intrinsics.checkParameterIsNotNull(level, "level");
        interceptor.level(level);
        return interceptor;
    }
    public OkHttpClientFactory(){
        super(2);
    }
}
