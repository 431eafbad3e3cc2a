/* Stand-in for the Flutter embedding (not served; the Flutter engine is not rebuilt): called members only. See README, stubs/. */
package io.flutter.embedding.engine.plugins;

import android.content.Context;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

/** A plug-in attached to an engine: it sets its channels on the engine's messenger. */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding {
        private final Context applicationContext;
        private final FlutterEngine flutterEngine;

        public FlutterPluginBinding(Context applicationContext, FlutterEngine flutterEngine) {
            this.applicationContext = applicationContext;
            this.flutterEngine = flutterEngine;
        }

        public Context getApplicationContext() { return applicationContext; }

        public BinaryMessenger getBinaryMessenger() { return flutterEngine.getDartExecutor(); }
    }
}
