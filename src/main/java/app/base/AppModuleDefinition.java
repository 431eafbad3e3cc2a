/*
 * Fills the module it is given with seventeen definitions: a logging interceptor, HTTP clients,
 * Retrofit instances, storage helpers, network utilities, an audio player and a video download
 * proxy. Each definition pairs a Kotlin class, an optional e1.b.c.n.b name and a factory lambda
 * from this package or from unnamed. It is built against the module's field a with options from
 * module.a(false, false) and added through e1.b.c.p.b.a. OkHttpClient and Retrofit each get one
 * unnamed and four named definitions, so a caller that wants a non-default one must give its name.
 * Every entry uses kind Single except PlayerControls, which uses Factory.
 */
package app.base;

import app.audio.PlayerControls;
import app.download.proxy.VideoDownloadProxy;
import app.storage.prefs.CacheStorage;
import app.storage.prefs.PrefsHelper;
import app.storage.prefs.StorageService;
import app.ui.avatar.gradient.NetworkUtils;
import b1.Unit;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import e1.b.c.l.a;
import retrofit2.Retrofit;
import unnamed.NetworkClientConfigFactory;
import unnamed.RetrofitClientFactory;

/**
 * A one-argument lambda (arity 1 is passed to Lambda) whose single INSTANCE is handed to
 * AppModule. It returns Unit, so its whole effect is on the module it receives.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE= new AppModuleDefinition();
    @Override
    public Object invoke(Object obj) {
        // The argument must be the module that receives the definitions; a null module fails the
        // check below before anything is registered.
        a module = (a) obj;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // Unnamed HttpLoggingInterceptor definition; OkHttpClientFactory sets its level to BASIC
        // before returning it.
        OkHttpClientFactory loggingFactory = OkHttpClientFactory.INSTANCE;
        e1.b.c.p.b scope = module.a;
        e1.b.c.h.d options = module.a(false, false);
        // The same empty list and the same kind value are reused for every definition below, apart
        // from the one entry that swaps the kind.
        b1.o.h emptyList = b1.o.h.a_4;
        e1.b.c.h.c single = e1.b.c.h.c.Single;
        e1.b.c.p.b.a(scope, new e1.b.c.h.a<>(scope, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, loggingFactory, single, emptyList, options, null, null, 384), false, 2);
        // Unnamed OkHttpClient definition built from the defaultSpec factory; the four named
        // client definitions that follow reuse the same class with other specs.
        NetworkClientConfigFactory defaultClient = NetworkClientConfigFactory.defaultSpec;
        e1.b.c.p.b scope2 = module.a;
        e1.b.c.h.d options2 = module.a(false, false);
        e1.b.c.p.b.a(scope2, new e1.b.c.h.a<>(scope2, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, defaultClient, single, emptyList, options2, null, null, 384), false, 2);
        // Each named client pairs one string with one spec: authorized_client with headerSpec,
        // cache_client with httpCacheSpec, long_cache_client with longCacheSpec, and
        // courseware_cache_client with coursewareCacheSpec.
        Intrinsics.checkParameterIsNotNull("authorized_client", "name");
        e1.b.c.n.b authorizedClientName = new e1.b.c.n.b("authorized_client");
        NetworkClientConfigFactory authorizedClient = NetworkClientConfigFactory.headerSpec;
        e1.b.c.p.b scope3 = module.a;
        e1.b.c.h.d options3 = module.a(false, false);
        e1.b.c.p.b.a(scope3, new e1.b.c.h.a<>(scope3, Reflection.getOrCreateKotlinClass(OkHttpClient.class), authorizedClientName, authorizedClient, single, emptyList, options3, null, null, 384), false, 2);
        Intrinsics.checkParameterIsNotNull("cache_client", "name");
        e1.b.c.n.b cacheClientName = new e1.b.c.n.b("cache_client");
        NetworkClientConfigFactory cacheClient = NetworkClientConfigFactory.httpCacheSpec;
        e1.b.c.p.b scope4 = module.a;
        e1.b.c.h.d options4 = module.a(false, false);
        e1.b.c.p.b.a(scope4, new e1.b.c.h.a<>(scope4, Reflection.getOrCreateKotlinClass(OkHttpClient.class), cacheClientName, cacheClient, single, emptyList, options4, null, null, 384), false, 2);
        Intrinsics.checkParameterIsNotNull("long_cache_client", "name");
        e1.b.c.n.b longCacheClientName = new e1.b.c.n.b("long_cache_client");
        NetworkClientConfigFactory longCacheClient = NetworkClientConfigFactory.longCacheSpec;
        e1.b.c.p.b scope5 = module.a;
        e1.b.c.h.d options5 = module.a(false, false);
        e1.b.c.p.b.a(scope5, new e1.b.c.h.a<>(scope5, Reflection.getOrCreateKotlinClass(OkHttpClient.class), longCacheClientName, longCacheClient, single, emptyList, options5, null, null, 384), false, 2);
        Intrinsics.checkParameterIsNotNull("courseware_cache_client", "name");
        e1.b.c.n.b coursewareCacheClientName = new e1.b.c.n.b("courseware_cache_client");
        NetworkClientConfigFactory coursewareCacheClient = NetworkClientConfigFactory.coursewareCacheSpec;
        e1.b.c.p.b scope6 = module.a;
        e1.b.c.h.d options6 = module.a(false, false);
        e1.b.c.p.b.a(scope6, new e1.b.c.h.a<>(scope6, Reflection.getOrCreateKotlinClass(OkHttpClient.class), coursewareCacheClientName, coursewareCacheClient, single, emptyList, options6, null, null, 384), false, 2);
        // The Retrofit definitions mirror the clients: one unnamed from plainRetrofit, then four
        // named ones whose names swap the _client suffix for _retrofit, for example cache_retrofit
        // with cacheClientRetrofit.
        RetrofitClientFactory defaultRetrofit = RetrofitClientFactory.plainRetrofit;
        e1.b.c.p.b scope7 = module.a;
        e1.b.c.h.d options7 = module.a(false, false);
        e1.b.c.p.b.a(scope7, new e1.b.c.h.a<>(scope7, Reflection.getOrCreateKotlinClass(Retrofit.class), null, defaultRetrofit, single, emptyList, options7, null, null, 384), false, 2);
        Intrinsics.checkParameterIsNotNull("authorized_retrofit", "name");
        e1.b.c.n.b authorizedRetrofitName = new e1.b.c.n.b("authorized_retrofit");
        RetrofitClientFactory authorizedRetrofit = RetrofitClientFactory.authorizedRetrofit;
        e1.b.c.p.b scope8 = module.a;
        e1.b.c.h.d options8 = module.a(false, false);
        e1.b.c.p.b.a(scope8, new e1.b.c.h.a<>(scope8, Reflection.getOrCreateKotlinClass(Retrofit.class), authorizedRetrofitName, authorizedRetrofit, single, emptyList, options8, null, null, 384), false, 2);
        Intrinsics.checkParameterIsNotNull("cache_retrofit", "name");
        e1.b.c.n.b cacheRetrofitName = new e1.b.c.n.b("cache_retrofit");
        RetrofitClientFactory cacheRetrofit = RetrofitClientFactory.cacheClientRetrofit;
        e1.b.c.p.b scope9 = module.a;
        e1.b.c.h.d options9 = module.a(false, false);
        e1.b.c.p.b.a(scope9, new e1.b.c.h.a<>(scope9, Reflection.getOrCreateKotlinClass(Retrofit.class), cacheRetrofitName, cacheRetrofit, single, emptyList, options9, null, null, 384), false, 2);
        Intrinsics.checkParameterIsNotNull("long_cache_retrofit", "name");
        e1.b.c.n.b longCacheRetrofitName = new e1.b.c.n.b("long_cache_retrofit");
        RetrofitClientFactory longCacheRetrofit = RetrofitClientFactory.longCacheRetrofit;
        e1.b.c.p.b scope10 = module.a;
        e1.b.c.h.d options10 = module.a(false, false);
        e1.b.c.p.b.a(scope10, new e1.b.c.h.a<>(scope10, Reflection.getOrCreateKotlinClass(Retrofit.class), longCacheRetrofitName, longCacheRetrofit, single, emptyList, options10, null, null, 384), false, 2);
        Intrinsics.checkParameterIsNotNull("courseware_cache_retrofit", "name");
        e1.b.c.n.b coursewareCacheRetrofitName = new e1.b.c.n.b("courseware_cache_retrofit");
        RetrofitClientFactory coursewareCacheRetrofit = RetrofitClientFactory.coursewareCacheRetrofit;
        e1.b.c.p.b scope11 = module.a;
        e1.b.c.h.d options11 = module.a(false, false);
        e1.b.c.p.b.a(scope11, new e1.b.c.h.a<>(scope11, Reflection.getOrCreateKotlinClass(Retrofit.class), coursewareCacheRetrofitName, coursewareCacheRetrofit, single, emptyList, options11, null, null, 384), false, 2);
        // Context-based objects follow. Each factory passes the Kotlin class of Context to
        // scope.a, casts the result to Context and wraps it; here ContextServiceFactory builds
        // NetworkUtils.
        ContextServiceFactory networkUtilsFactory = ContextServiceFactory.INSTANCE;
        e1.b.c.p.b scope12 = module.a;
        e1.b.c.h.d options12 = module.a(false, false);
        e1.b.c.p.b.a(scope12, new e1.b.c.h.a<>(scope12, Reflection.getOrCreateKotlinClass(NetworkUtils.class), null, networkUtilsFactory, single, emptyList, options12, null, null, 384), false, 2);
        // CacheStorage, StorageService and PrefsHelper come from CacheServiceFactory,
        // StorageServiceFactory and ContextStoreFactory, each with kind Single.
        CacheServiceFactory cacheStorageFactory = CacheServiceFactory.INSTANCE;
        e1.b.c.p.b scope13 = module.a;
        e1.b.c.h.d options13 = module.a(false, false);
        e1.b.c.p.b.a(scope13, new e1.b.c.h.a<>(scope13, Reflection.getOrCreateKotlinClass(CacheStorage.class), null, cacheStorageFactory, single, emptyList, options13, null, null, 384), false, 2);
        StorageServiceFactory storageServiceFactory = StorageServiceFactory.INSTANCE;
        e1.b.c.p.b scope14 = module.a;
        e1.b.c.h.d options14 = module.a(false, false);
        e1.b.c.p.b.a(scope14, new e1.b.c.h.a<>(scope14, Reflection.getOrCreateKotlinClass(StorageService.class), null, storageServiceFactory, single, emptyList, options14, null, null, 384), false, 2);
        ContextStoreFactory prefsHelperFactory = ContextStoreFactory.INSTANCE;
        e1.b.c.p.b scope15 = module.a;
        e1.b.c.h.d options15 = module.a(false, false);
        e1.b.c.p.b.a(scope15, new e1.b.c.h.a<>(scope15, Reflection.getOrCreateKotlinClass(PrefsHelper.class), null, prefsHelperFactory, single, emptyList, options15, null, null, 384), false, 2);
        // Registered under the PlayerControls class although ContextCacheFactory returns a
        // FocusExoAudioPlayer. It is also the only entry in this module with kind Factory instead
        // of Single.
        ContextCacheFactory playerFactory = ContextCacheFactory.INSTANCE;
        e1.b.c.p.b scope16 = module.a;
        e1.b.c.h.d options16 = module.a(false, false);
        e1.b.c.p.b.a(scope16, new e1.b.c.h.a<>(scope16, Reflection.getOrCreateKotlinClass(PlayerControls.class), null, playerFactory, e1.b.c.h.c.Factory, emptyList, options16, null, null, 384), false, 2);
        // VideoDownloadProxy comes from ContextDbFactory and, like the rest, uses kind Single.
        ContextDbFactory downloadProxyFactory = ContextDbFactory.INSTANCE;
        e1.b.c.p.b scope17 = module.a;
        e1.b.c.h.d options17 = module.a(false, false);
        e1.b.c.p.b.a(scope17, new e1.b.c.h.a<>(scope17, Reflection.getOrCreateKotlinClass(VideoDownloadProxy.class), null, downloadProxyFactory, single, emptyList, options17, null, null, 384), false, 2);
        // Returns Unit; the registrations made on the module are the whole effect.
        return Unit.INSTANCE;
    }

    public AppModuleDefinition() {
        super(1);
    }
}
