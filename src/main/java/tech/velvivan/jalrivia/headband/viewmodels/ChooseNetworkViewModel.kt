package tech.velvivan.jalrivia.headband.viewmodels

import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The headband's Wi-Fi page (ChooseNetworkActivity): scans the networks around (Android's scan needs the location
 * service), and tests the chosen network and password by joining it.
 */
@Suppress("DEPRECATION")
class ChooseNetworkViewModel(context: Context) : ViewModel() {
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val isScanningWifi = MutableLiveData<Boolean>()
    val isTestingConnection = MutableLiveData<Boolean>()
    /** How many tests of the network have failed. */
    val password = MutableLiveData<Int>()
    val scanResults = MutableLiveData<List<ScanResult>>()
    /** true when a scan could not start. */
    val error: PublishSubject<Boolean> = PublishSubject.create()

    fun handleLocationService(turnOnLocation: () -> Unit) {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) return turnOnLocation()
        isScanningWifi.value = true
        if (!wifiManager.startScan()) error.onNext(true)
    }

    /** A scan's results, when its broadcast comes. */
    fun onScanResults() {
        scanResults.value = wifiManager.scanResults
        isScanningWifi.value = false
    }

    fun wifiScanResult(ssid: String, password: String) {
        isTestingConnection.value = true
        val netId = wifiManager.configuredNetworks.firstOrNull { it.SSID == "\"$ssid\"" }?.networkId
            ?: wifiManager.addNetwork(WifiConfiguration().also {
                it.SSID = "\"$ssid\""
                it.preSharedKey = "\"$password\""
            })
        wifiManager.enableNetwork(netId, true)
        viewModelScope.launch {
            delay(3000)
            if (netId != -1 && wifiManager.connectionInfo?.networkId == netId) isTestingConnection.value = false
            else this@ChooseNetworkViewModel.password.value = (this@ChooseNetworkViewModel.password.value ?: 0) + 1
        }
    }
}
