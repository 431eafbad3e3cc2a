/*
 * Acts as a timeout: after delayMillis it unregisters the callback and replies 2, unless the
 * callback has already sent a result.
 */
package plugin.wifi

import android.net.ConnectivityManager
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.delay

internal suspend fun forceUseWifi(delayMillis: Int, cb: WifiBindCallback, cm: ConnectivityManager, result: MethodChannel.Result) {
    delay(delayMillis.toLong())
    if (!cb.resultSent) {
        cm.unregisterNetworkCallback(cb)
        cb.resultSent = true
        result.success(2)
    }
}
