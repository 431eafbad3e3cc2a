/* Stand-in for the Flutter embedding (not served; the Flutter engine is not rebuilt): called members only. See README, stubs/. */
package io.flutter.embedding.engine.plugins.activity;

/** A plug-in that wants the activity its engine is shown in. */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
