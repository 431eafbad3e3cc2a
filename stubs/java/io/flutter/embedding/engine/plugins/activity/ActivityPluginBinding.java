/* Stand-in for the Flutter embedding (not served; the Flutter engine is not rebuilt): called members only. See README, stubs/. */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import io.flutter.plugin.common.PluginRegistry;
import java.util.ArrayList;
import java.util.List;

/** The activity an engine is shown in, and the permission answers it passes on to the plug-ins. */
public class ActivityPluginBinding {
    private final Activity activity;
    private final List<PluginRegistry.RequestPermissionsResultListener> listeners = new ArrayList<>();

    public ActivityPluginBinding(Activity activity) { this.activity = activity; }

    public Activity getActivity() { return activity; }

    public void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) { listeners.add(listener); }

    public void removeRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) { listeners.remove(listener); }

    /** Hands the answer to each listener until one takes it. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (PluginRegistry.RequestPermissionsResultListener listener : new ArrayList<>(listeners)) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) return true;
        }
        return false;
    }
}
