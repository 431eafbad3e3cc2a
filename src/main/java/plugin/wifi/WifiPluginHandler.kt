package plugin.wifi

import app.data.scanWifi
import io.flutter.plugin.common.MethodChannel

suspend fun WifiPluginHandler.getCurrentWifi(result: MethodChannel.Result) {
    if (requestLocationPermission()) {
        val info = wifiManager.connectionInfo
        // Android wraps UTF-8 SSIDs in quotes; they are stripped before sending.
        result.success(mapOf(
            "ssid" to info.ssid.replace("\"", ""),
            "bssid" to info.bssid,
            "frequency" to info.frequency,
            "signalStrength" to info.rssi,
            "ipAddress" to info.ipAddress
        ))
    } else {
        result.error("failed", "user denied", null)
    }
}

suspend fun WifiPluginHandler.scanWifiList(result: MethodChannel.Result) {
    // The scan runs whether or not permission is granted.
    requestLocationPermission()
    try {
        val scanResults = scanWifi(context)
        println(scanResults)
        val wifiList = scanResults.map { info ->
            mapOf(
                "ssid" to info.SSID.replace("\"", ""),
                "bssid" to info.BSSID,
                "level" to info.level,
                "capabilities" to info.capabilities,
                "frequency" to info.frequency
            )
        }
        return result.success(ArrayList(wifiList))
    } catch (e: Exception) {
        e.printStackTrace()
        // The exception message serves as both error code and message; it may be null.
        result.error(e.message, e.message, "")
    }
}
