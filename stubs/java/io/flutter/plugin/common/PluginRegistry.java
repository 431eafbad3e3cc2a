/* Stand-in for the Flutter embedding (not served; the Flutter engine is not rebuilt): called members only. See README, stubs/. */
package io.flutter.plugin.common;

/** The plug-ins' hooks into their host activity. */
public interface PluginRegistry {
    /** A permission request's answer; true when the listener took it. */
    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
