/* Stand-in for the Flutter embedding (not served; the Flutter engine is not rebuilt): called members only. See README, stubs/. */
package io.flutter.view;

import android.content.Context;

/** Nothing to load: no Dart code runs. */
public class FlutterMain {
    public static void ensureInitializationComplete(Context applicationContext, String[] args) { }
}
