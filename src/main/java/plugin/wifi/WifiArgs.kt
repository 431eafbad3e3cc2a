package plugin.wifi

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

/** The Wi-Fi plug-in's answer about a connection, as the Dart side reads it (toJson: the channel's map). */
class WifiConnectArgs(val isConnected: Boolean, val ssid: String? = null, val bssid: String? = null, val ip: String? = null) {
    var errMsg: String? = null

    fun toJson() = mapOf("isConnected" to isConnected, "ssid" to ssid, "bssid" to bssid, "ip" to ip, "errMsg" to errMsg)
}

/** A scanned network: its authentication 1 open, 2 WEP, 3 WPA; isConnected for the network the device is on. */
class ScanWifiItemArgs(val ssid: String?, val bssid: String?, val authenPosition: Int, val isConnected: Boolean) {
    fun toJson() = mapOf("ssid" to ssid, "bssid" to bssid, "authenPosition" to authenPosition, "isConnected" to isConnected)
}

class ScanWifiArgs(val isSuccess: Boolean, val wifiList: List<ScanWifiItemArgs?>) {
    fun toJson() = mapOf("isSuccess" to isSuccess, "wifiList" to wifiList.map { it?.toJson() })
}

/** The device's Wi-Fi connection: connected when the active network is Wi-Fi, with the connection's SSID, BSSID and IP. */
@Suppress("DEPRECATION")
fun checkNetworkInfo(connectivityManager: ConnectivityManager, wifiManager: WifiManager): WifiConnectArgs {
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true) return WifiConnectArgs(false)
    val info = wifiManager.connectionInfo
    return WifiConnectArgs(true, info.ssid.replace("\"", ""), info.bssid, info.ipAddress.toString())
}
