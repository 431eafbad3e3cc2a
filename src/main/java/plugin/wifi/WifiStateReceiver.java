/*
 * Logs Wi-Fi broadcasts: for a Wi-Fi state change it logs the wifi_state extra, and for a network
 * state change the networkInfo parcel; other actions and a null intent only log the action.
 */
package plugin.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.util.Log;

public final class WifiStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("WifiBroadcastReceiver", "onReceive " + (intent != null ? intent.getAction() : null));
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Each hash constant is paired with an equals check, because distinct strings can
            // share a hash.
            int hashCode = action.hashCode();
            if (hashCode != -1875733435) {
                if (hashCode == -343630553 && action.equals("android.net.wifi.STATE_CHANGE")) {
                    Log.i(
                            "WifiBroadcastReceiver",
                            "EXTRA_NETWORK_INFO is " + (NetworkInfo) intent.getParcelableExtra("networkInfo")
                    );
                }
            } else if (action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
                // -1 is the value logged when the intent carries no wifi_state extra.
                Log.i("WifiBroadcastReceiver", "EXTRA_WIFI_STATE is " + intent.getIntExtra("wifi_state", -1));
            }
        }
    }
}
