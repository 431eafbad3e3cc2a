package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's Flutter plug-ins, registered on an engine when it is made, as Flutter's tool generates this class.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new tech.velvivan.headband_sdk.HeadbandSdkPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin headband_sdk, tech.velvivan.headband_sdk.HeadbandSdkPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new tech.fenleria.umeng_analytics_plugin.UmengAnalyticsPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin umeng_analytics_plugin, tech.fenleria.umeng_analytics_plugin.UmengAnalyticsPlugin", e);
        }
    }
}
