package plugin.wifi

import android.net.wifi.WifiManager
import app.data.resultCode
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun connectWifi(netId: Int, wifiManager: WifiManager, result: MethodChannel.Result) {
    var count = 0
    var connected = false
    // Checks once a second, at most ten times, until the network was seen more than five times.
    for (attempt in 0 until 10) {
        delay(1000)
        // count only rises on a matching check (short-circuit), so a failed run with any match
        // reports 2, none reports 1.
        if (netId != -1 && netId == wifiManager.connectionInfo.networkId && ++count > 5) {
            connected = true; break
        }
    }
    // MethodChannel replies go back on the main thread.
    withContext(Dispatchers.Main) {
        result.success(resultCode(connected, count))
    }
}
