/*
 * Handles permission results for request code 25, passing the plugin's f the first location
 * permission's grant state, or 0 when none appears.
 */
package y0.e.permission;

import android.os.Build;
import android.util.Log;

import com.baseflow.location_permissions.LocationPermissionsPlugin;

import io.flutter.plugin.common.PluginRegistry;

public final class PermissionResultListener implements PluginRegistry.RequestPermissionsResultListener {
    public final LocationPermissionsPlugin plugin;

    public PermissionResultListener(LocationPermissionsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes return false, so the result is not marked handled here.
        if (requestCode == 25) {
            if (plugin.c != null) {
                for (int i = 0; i < permissions.length; i++) {
                    String s = permissions[i];

                    // Background location counts only from API level 29.
                    boolean found = s.equals("android.permission.ACCESS_COARSE_LOCATION")
                            || s.equals("android.permission.ACCESS_FINE_LOCATION")
                            || ((Build.VERSION.SDK_INT >= 29 && s.equals("android.permission.ACCESS_BACKGROUND_LOCATION")));
                    if (!Boolean.valueOf(found).booleanValue()) {
                        continue;
                    }
                    // 2 = granted, 1 = denied
                    plugin.f(grantResults[i] == 0 ? 2 : 1);
                    // The first match wins: permissions [CAMERA, ACCESS_FINE_LOCATION] with grants
                    // [0, -1] skip CAMERA and report 1.
                    return true;
                }

                // Reached when no location permission is listed, including an empty array.
                plugin.f(0);
                return true;
            }
            // When c is null nothing reaches f, yet the result still counts as handled.
            Log.e("location_permissions", "Flutter result object is null.");
            return true;
        }
        return false;
    }

}
