/*
 * Exposes Wi-Fi operations to Flutter on the flutter_wifi method channel, and one shared
 * WifiPluginHandler in a static field handles all of them. Attaching to the engine creates that
 * handler. Attaching to an activity gives the handler the current activity and registers it for
 * permission results, and the activity detach callbacks undo both steps. Detaching from the engine
 * unregisters the handler's Wi-Fi state receiver and deletes the configured networks whose SSIDs
 * the handler recorded for removal.
 */
package tech.velvivan.flutter_wifi;

import android.net.wifi.WifiConfiguration;
import android.util.Log;

import plugin.wifi.WifiPluginHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class FlutterWifiPlugin implements FlutterPlugin, ActivityAware {

    /**
     * Kept so that the detach callbacks remove the permission listener from the same binding it
     * was added to.
     */
    public ActivityPluginBinding activityBinding;

    /**
     * Shared by the first attach and by reattach after a config change; if no engine has attached
     * yet, the handler is left alone but the binding is still stored.
     */
    public final void attachActivity(ActivityPluginBinding binding) {
        if (wifiHandler != null) {
            wifiHandler.activity = binding.getActivity();
        }
        activityBinding = binding;
        if (wifiHandler != null) {
            Log.d("FlutterWifiPlugin", "addRequestPermissionsResultListener");
            binding.addRequestPermissionsResultListener(wifiHandler);
        }
    }

    @Override
    public void onDetachedFromActivity() {
        Log.d("FlutterWifiPlugin", "onDetachedFromActivity");
        if (wifiHandler != null) {
            if (activityBinding != null) {
                activityBinding.removeRequestPermissionsResultListener(wifiHandler);
            }
            // Cleared so the handler does not keep a reference to an activity that is gone.
            wifiHandler.activity = null;
        }
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        Log.d("FlutterWifiPlugin", "onDetachedFromActivityForConfigChanges");
        if (wifiHandler != null) {
            if (activityBinding != null) {
                activityBinding.removeRequestPermissionsResultListener(wifiHandler);
            }
            wifiHandler.activity = null;
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        Log.d("FlutterWifiPlugin", "onDetachedFromEngine");
        if (wifiHandler != null) {
            // Unregistering throws if the receiver was never registered, so the error is logged
            // and the network cleanup still runs.
            try {
                wifiHandler.context.unregisterReceiver(wifiHandler.wifiStateReceiver);
            } catch (Exception e) {
                Timber.e(e);
            }
            // Remove every configured network that this plugin added
            for (String ssid : wifiHandler.ssidsToBeRemovedOnExit) {
                List<WifiConfiguration> matching = new ArrayList<>();
                for (WifiConfiguration configuration : wifiHandler.wifiManager.getConfiguredNetworks()) {
                    // The match is exact, so each recorded SSID must take the same form as
                    // WifiConfiguration.SSID, which wraps text names in double quotes.
                    if (Objects.equals(configuration.SSID, ssid)) {
                        matching.add(configuration);
                    }
                }
                for (WifiConfiguration configuration : matching) {
                    wifiHandler.wifiManager.removeNetwork(configuration.networkId);
                }
            }
            // Emptied so that a later engine detach does not try to remove the same networks
            // again.
            wifiHandler.ssidsToBeRemovedOnExit.clear();
        }
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        Log.d("FlutterWifiPlugin", "onAttachedToActivity");
        attachActivity(binding);
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        Log.d("FlutterWifiPlugin", "onAttachedToEngine");
        MethodChannel channel = new MethodChannel(
                flutterPluginBinding.getFlutterEngine().getDartExecutor(), "flutter_wifi"
        );
        // A new handler replaces the static one on each engine attach, and it receives the
        // application context so that it does not depend on any activity.
        wifiHandler = new WifiPluginHandler(flutterPluginBinding.getApplicationContext());
        channel.setMethodCallHandler(wifiHandler);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        Log.d("FlutterWifiPlugin", "onReattachedToActivityForConfigChanges");
        attachActivity(binding);
    }

    /**
     * Static, so every plugin instance shares one handler, and it stays null until
     * onAttachedToEngine runs.
     */
    public static WifiPluginHandler wifiHandler = null;

}
