package tech.velvivan.jalrivia.headband.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.provider.Settings
import android.widget.EditText
import tech.velvivan.jalrivia.full.R

/** The turn-on-location dialog's button: the system's location settings. */
class LocationSettingsAction(private val activity: ChooseNetworkActivity) : () -> Unit {
    override fun invoke() = activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

/** A network picked from the dropdown goes into the network field. */
class NetworkItemClickListener(private val activity: ChooseNetworkActivity) : (ScanResult) -> Unit {
    override fun invoke(item: ScanResult) {
        (activity.findCachedView(R.id.edit_network) as EditText).setText(item.SSID)
        activity.getNetworkPopupWindow().dismiss()
    }
}

/** Hands a finished scan's results to the page's view model. */
class WifiScanReceiver(private val activity: ChooseNetworkActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) = activity.getChooseNetworkViewModel().onScanResults()
}
