/*
 * Adds identity headers to every outgoing request. The session authorization and the device serial
 * and version come from DataStore's caches and are read fresh on each call; the Android ID, device
 * brand, OS release and app version name are added as well. The Android ID and app version are
 * looked up through AppHolder.sApplication only while the cached field is blank, then kept in the
 * instance fields for later requests. Missing values become empty strings rather than omitted
 * headers.
 */
package app.network.interceptor;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.io.IOException;

import app.appstate.AppHolder;
import app.data.DataStore;
import app.training.api.TrainingSession;
import app.training.api.TrainingViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Dynamic Header:
 * 动态Http 请求头
 */
public final class HeaderInterceptor implements Interceptor {
    // Android ID sent as X-Client-Id, read on first use
    public String clientId = "";
    // App version name sent as X-App-Version, read on first use
    public String appVersionName = "";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        String token = getToken();
        String deviceSn = getDeviceSn();
        String deviceVersion = getDeviceVersion();
        Request.Builder builder = new Request.Builder(request);
        // Request.Builder.header replaces any value of the same name that the caller already set,
        // so these headers always win.
        builder.header("Authorization", token);
        builder.header("X-Device-Sn", deviceSn);
        builder.header("X-Device-Version", deviceVersion);
        // A blank Android ID is never cached, so it is fetched again on the next request until a
        // non-blank value is read.
        if (StringsKt.isBlank(this.clientId)) {
            Application application = AppHolder.sApplication;
            if (application == null) {
                // When the application holder was never set, this throws
                // UninitializedPropertyAccessException; the throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("sApplication");
                throw null;
            }
            Context context = application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
            // A null Android ID throws NullPointerException here instead of being sent as a
            // header.
            Intrinsics.checkNotNullExpressionValue(androidId, "Settings.System.getStrin\u2026ttings.System.ANDROID_ID)");
            this.clientId = androidId;
        }
        builder.header("X-Client-Id", this.clientId);
        String brand = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(brand, "android.os.Build.BRAND");
        builder.header("X-Client-Brand", brand);
        String version = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(version, "android.os.Build.VERSION.RELEASE");
        builder.header("X-Client-Version", version);
        if (StringsKt.isBlank(this.appVersionName)) {
            String versionName = "";
            Application application = AppHolder.sApplication;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sApplication");
                throw null;
            }
            Context context = application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String packageVersionName;
            // A failed package-name lookup is rethrown unchanged through sneakyThrow, so the
            // checked NameNotFoundException leaves intercept without being declared.
            try {
                packageVersionName = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                throw sneakyThrow(e);
            }
            // A null versionName caches "", which is blank, so the lookup repeats on the next
            // request.
            if (packageVersionName != null) {
                versionName = packageVersionName;
            }
            this.appVersionName = versionName;
        }
        builder.header("X-App-Version", appVersionName);
        // Re-applies the original method and body to the copy, leaving the request's verb and
        // payload unchanged.
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }

    /**
     * The Authorization value is the cached session's authorization, or an empty string when there is
     * no session or no authorization.
     */
    private String getToken() {
        TrainingSession session = DataStore.INSTANCE.lessonCache;
        String token = null;
        if (session != null) {
            token = session.getAuthorization();
        }
        if (token == null) {
            token = "";
        }
        return token;
    }

    /**
     * The serial comes from the cached TrainingViewModel's title; when there is no cache or the
     * title is null, the result is "".
     */
    private String getDeviceSn() {
        TrainingViewModel device = DataStore.INSTANCE.schoolCache;
        String deviceSn = null;
        if (device != null) {
            deviceSn = device.getTitle();
        }
        if (deviceSn == null) {
            deviceSn = "";
        }
        return deviceSn;
    }

    /**
     * The version comes from the same cached object's subtitle, with the same "" fallback.
     */
    private String getDeviceVersion() {
        TrainingViewModel device = DataStore.INSTANCE.schoolCache;
        String deviceVersion = null;
        if (device != null) {
            deviceVersion = device.getSubtitle();
        }
        return deviceVersion == null ? "" : deviceVersion;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
