/*
 * Fixes the API base URL once, in the static initializer, so preference changes made afterwards do
 * not affect BASE_URL.
 */
package app.config;

import app.base.DebugService;
import app.storage.prefs.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ApiConfig {
    public static final String BASE_URL;

    static {
        String url = "https://api.service.example";
        // Only the qa build may override the base URL from preferences.
        if (Intrinsics.areEqual("release", "qa")) {
            String debugUrl = PrefsHelper.getString(DebugService.Companion.getInstance(null), "KEY_DEBUG_URL", null, 2, null);
            // An empty stored value keeps the default, while a non-empty one replaces it whole.
            if (!(debugUrl.length() == 0)) {
                url = debugUrl;
            }
        }
        BASE_URL = url;
    }
}
