/*
 * Answers Flutter method-channel calls about Wi-Fi: reading the current connection, listing
 * networks, checking location services, joining a network, binding the process to Wi-Fi, toggling
 * Wi-Fi and opening its settings. Calls that need location permission suspend in
 * requestLocationPermission, which parks a continuation in pendingPermissionRequests under a fresh
 * request code; that continuation resumes only when onRequestPermissionsResult is delivered to
 * this listener. Long waits run in coroutines that poll the system managers and post the final
 * reply on the main dispatcher. connect and forceWifiUsage reply with integer codes such as 1 for
 * connected and 5 for timeout. Two extension functions at the end reply with plain maps for the
 * current connection and a fresh scan.
 */
package plugin.wifi

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.boolToCode
import app.data.resultCode
import app.data.scanWifi

/**
 * Constructing the handler already registers wifiStateReceiver on the given context. The activity
 * field has to be set from outside before permission requests or settings navigation can do
 * anything.
 */
class WifiPluginHandler(@JvmField val context: Context) :
    MethodChannel.MethodCallHandler, PluginRegistry.RequestPermissionsResultListener {
    /**
     * Public so that the extension functions after the class can query it.
     */
    @JvmField val wifiManager: WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val connectivityManager: ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * While this is null, requestLocationPermission returns false without asking, and
     * navigateToWifiSetting starts nothing but still replies.
     */
    @JvmField var activity: Activity? = null
    /**
     * connect adds an SSID here whenever joinOnce is set; nothing in this class removes entries.
     */
    @JvmField val ssidsToBeRemovedOnExit: MutableSet<String> = mutableSetOf()
    /**
     * Maps each outstanding request code to the suspended caller waiting for it;
     * onRequestPermissionsResult removes an entry before resuming it.
     */
    private val pendingPermissionRequests = mutableMapOf<Int, Continuation<Boolean>>()

    /**
     * Returns true at once below API 23 or when fine location is already granted. Otherwise it
     * asks the system and suspends until onRequestPermissionsResult resumes it with the grant
     * outcome.
     */
    suspend fun requestLocationPermission(): Boolean {
        if (activity == null) {
            return false
        }
        return suspendCoroutine { continuation ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The new code is one more than the largest pending code, so codes that are
                    // pending at the same time never collide. For example, with nothing pending
                    // the code is 56790, and with {56790} pending it is 56791.
                    val requestCode = (pendingPermissionRequests.keys.maxOrNull() ?: 56789) + 1
                    pendingPermissionRequests[requestCode] = continuation
                    println("WifiPluginHandler requestPermissions $requestCode")
                    activity?.requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        requestCode
                    )
                } else {
                    continuation.resume(true)
                }
            } else {
                continuation.resume(true)
            }

        }
    }

    /**
     * Each branch replies through result exactly once where it completes; names it does not know
     * get notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Unit {
        when (call.method) {
            "getCurrentWifi" -> {
                println("WifiPluginHandler getCurrentWifi")
                // Runs on the main dispatcher so that the permission request can suspend without
                // blocking the call. A new MainScope is created for each call and is not cancelled
                // here.
                MainScope().launch {
                    lateinit var response: WifiConnectArgs
                    // Below API 21 it replies with the SSID and with the IP address as a decimal
                    // integer string, without asking for permission.
                    if (Build.VERSION.SDK_INT < 21) {
                        val info = wifiManager.connectionInfo
                        response = WifiConnectArgs(
                            info != null,
                            ssid = info.ssid.toString().replace("\"", ""),
                            ip = info.ipAddress.toString()
                        )
                        result.success(response.toJson())
                        return@launch
                    }
                    // API 31 and later need fine-location permission to read SSID and BSSID. API
                    // 26 needs location services switched on. Every other level from 21 up goes
                    // straight to checkNetworkInfo.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (requestLocationPermission()) {
                            wifiManager.connectionInfo.run {
                                // The system reports SSIDs wrapped in double quotes, so "Home"
                                // with quotes is sent as Home.
                                response = WifiConnectArgs(true, ssid = ssid.toString().replace("\"", ""), bssid = bssid.toString())
                                result.success(response.toJson())
                            }
                        } else {
                            // A denial ends the call with a channel error that carries a fixed
                            // message as its code and no details.
                            result.error("没有定位权限", null, null)
                            return@launch
                        }
                    }else if (Build.VERSION.SDK_INT == 26) {
                        val isLocationServiceEnable =
                            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                        // Location counts as enabled when either the GPS provider or the network
                        // provider is on.
                        val isLocationEnable = Build.VERSION.SDK_INT < 23 ||
                                isLocationServiceEnable.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                                isLocationServiceEnable.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                        if (!isLocationEnable) {
                            // When location is off, the reply is still a success: a not-connected
                            // WifiConnectArgs that carries an error message.
                            val wifiArgs = WifiConnectArgs(false)
                            wifiArgs.errMsg = "请打开定位"
                            result.success(wifiArgs.toJson())
                        } else checkNetworkInfo(connectivityManager, wifiManager).apply {
                            result.success(this.toJson())
                        }
                    } else {
                        checkNetworkInfo(connectivityManager, wifiManager).apply {
                            result.success(this.toJson())
                        }
                    }
                }
            }
            "scanWifiList" -> {
                println("WifiPluginHandler scanWifiList")
                // Reads the results the system already holds in wifiManager.scanResults and does
                // not start a new scan; the scanWifiList extension below does start one.
                MainScope().launch {
                    var ssid: String? = null
                    var bssid: String? = null
                    // From API 21 on, the current SSID and BSSID are read so that the matching
                    // scan entry can be flagged as connected.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (requestLocationPermission()) {
                            wifiManager.connectionInfo.run {
                                ssid = this.ssid.toString().replace("\"", "")
                                bssid = this.bssid.toString()
                            }
                        } else {
                            result.error("没有定位权限", null, null)
                            return@launch
                        }
                    }
                    if (ssid != null && bssid != null) {
                        val resArr = mutableListOf<ScanWifiItemArgs?>()
                        wifiManager.scanResults.forEach {
                            // The security code comes from the capabilities text: empty gives 1,
                            // text containing WPA gives 3, text containing WEP gives 2, and
                            // anything else keeps 3. For example, "[WPA2-PSK-CCMP][ESS]" gives 3
                            // and so does "[ESS]".
                            var mAuthen = 3 // WPA
                            if (TextUtils.isEmpty(it.capabilities)) {
                                mAuthen = 1 // 无密码
                            } else if (it.capabilities.contains("WPA")) {
                                mAuthen = 3
                            } else if (it.capabilities.contains("WEP")) {
                                mAuthen = 2
                            }
                            resArr.add(
                                ScanWifiItemArgs(
                                    ssid = it.SSID,
                                    bssid = it.BSSID,
                                    authenPosition = mAuthen,
                                    isConnected = it.SSID == ssid && it.BSSID == bssid
                                )
                            )
                        }
                        // Entries are sorted by BSSID, so the order does not depend on the order
                        // the system lists them in; an entry with a null BSSID sorts first.
                        val response = ScanWifiArgs(
                            true,
                            resArr.sortedBy { it?.bssid }
                        )
                        result.success(response.toJson())
                    }
                }
            }
            "isLocationServiceEnabled" -> {
                var isEnabled = false
                // For this one device model the answer is true without querying LocationManager.
                if (Build.MODEL == "xstv-848" && Build.MANUFACTURER == "xstv") {
                    isEnabled = true
                } else {
                    val locationManager =
                        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // If querying a provider throws, the exception is swallowed and the reply
                    // stays false.
                    try {
                        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        if (gpsEnabled || networkEnabled) {
                            isEnabled = true
                        }
                    } catch (ignore: Exception) {
                    }
                }
                result.success(isEnabled)
            }
            "connect" -> {
                // A missing, empty or blank ssid is rejected with a channel error before any Wi-Fi
                // state changes.
                val ssid: String? = call.argument("ssid")
                if (ssid.isNullOrBlank()) {
                    result.error("参数错误", "ssid不能为空", null)
                    return
                }
                val password: String? = call.argument("password")
                val security: String? = call.argument("security")
                // isCheck and joinOnce both default to false when the caller leaves them out.
                val isCheck = call.argument<Boolean>("isCheck") ?: false
                val joinOnce = call.argument<Boolean>("joinOnce") ?: false
                Log.d("FlutterWifiPlugin", "WifiPluginHandler.connect ssid=$ssid security=$security isCheck=$isCheck joinOnce=$joinOnce")
                var isSuccess = false
                // 未开启wifi再打开
                if (!wifiManager.isWifiEnabled) {
                    // If Wi-Fi is off, the handler tries to switch it on first and replies 3 when
                    // that fails. A successful switch-on is later overwritten by the enableNetwork
                    // result.
                    isSuccess = wifiManager.setWifiEnabled(true)
                    Log.d("FlutterWifiPlugin", "Wi-Fi未开启，先开启Wi-Fi wifiEnabled=$isSuccess")
                    if (!isSuccess) {
                        result.success(3)
                        return
                    }
                }

                if (joinOnce) {
                    // The SSID is recorded before the join is attempted, so it stays in the set
                    // even if joining fails.
                    ssidsToBeRemovedOnExit.add(ssid)
                }

                // Reuses a saved network whose stored SSID equals the quoted name; for example,
                // ssid Home matches "Home" with quotes. The comparison uses ssid as passed, not
                // trimmed.
                var netId = null
                    ?: wifiManager.configuredNetworks.firstOrNull { it.SSID == "\"$ssid\"" }?.networkId
                if (netId == null) {
                    // A configuration is built only when no saved network matches. Every
                    // allowed-bits set is cleared first, so only the bits set below for the chosen
                    // security apply.
                    val config = WifiConfiguration()
                    with(config) {
                        allowedAuthAlgorithms.clear()
                        allowedGroupCiphers.clear()
                        allowedKeyManagement.clear()
                        allowedPairwiseCiphers.clear()
                        allowedProtocols.clear()

                    }
                    // The stored name is trimmed and quoted, so " Home " is saved as "Home" in
                    // quotes.
                    config.SSID = "\"${ssid.trim()}\""

                    // The security value is compared in upper case, so "wpa" and "WPA" both select
                    // the WPA branch. Null, or any other value such as "WPA2", configures an open
                    // network.
                    when(security?.uppercase(Locale.getDefault())) {
                        "WEP" -> {
                            // The WEP key goes into slot 0 and is quoted, the form
                            // WifiConfiguration reads as ASCII text rather than hex.
                            config.wepKeys[0] = "\"${password}\""
                            config.wepTxKeyIndex = 0
                            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                        }
                        "WPA" -> {
                            // The pre-shared key is quoted, which is how WifiConfiguration expects
                            // an ASCII passphrase.
                            config.preSharedKey = "\"$password\""
                            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                            config.status = WifiConfiguration.Status.ENABLED
                            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                        }
                        else -> {
                            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        }
                    }
                    // addNetwork returns -1 when the system refuses the configuration, and that id
                    // is then passed on to enableNetwork.
                    netId = wifiManager.addNetwork(config)

                }
                // 通过系统属性判断是否为EMUI系统
                val clsArray = arrayOf<Class<*>>(String::class.java)
                val objArray = arrayOf<Any>("ro.build.version.emui")
                // The device counts as EMUI when reading the system property by reflection returns
                // a non-empty string; any exception during the lookup counts as not EMUI.
                val isEmui = try {
                    val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                    val getMethod = systemPropertiesClass.getDeclaredMethod("get", *clsArray)
                    !TextUtils.isEmpty(getMethod.invoke(systemPropertiesClass, *objArray) as String)
                } catch (e: Exception) {
                    false
                }
                if (isEmui && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Make sure the network being disconnected is not the net you want
                    // 关闭其它Wi-fi网络
                    for (net in wifiManager.configuredNetworks) {
                        if (net.networkId != netId) {
                            wifiManager.disableNetwork(net.networkId)
                        }
                    }
                }

                // The true argument asks the system to prefer this network by disabling the others
                // while it connects.
                isSuccess = wifiManager.enableNetwork(netId, true)
                if (isCheck) {
                    // Polls on an IO coroutine so that onMethodCall returns at once. The reply is
                    // switched back to Main because Flutter expects Result calls on the platform
                    // thread.
                    GlobalScope.launch(Dispatchers.IO) {
                        var isConnected = false
                        var waitTime = 0
                        // Checks the active network id every 500 ms, at most 10 times, over about
                        // 5 seconds. It replies 1 as soon as the id matches netId and 5 after the
                        // last miss; in this path the enableNetwork outcome is not used.
                        while (waitTime < 5000 && !isConnected) {
                            val checkResult = wifiManager.connectionInfo?.networkId
                            Log.d("FlutterWifiPlugin", "checkResult = $checkResult")
                            if (checkResult == netId) {
                                isConnected = true
                            } else {
                                waitTime += 500
                                delay(500)
                            }
                        }
                        val connectResult = if (isConnected) {
                            1// 连接成功
                        } else {
                            5 //  连接超时
                        }
                        withContext(Dispatchers.Main) { result.success(connectResult) }
                    }
                } else {
                    // Without isCheck, the reply is 0 if enableNetwork returned true and 1
                    // otherwise.
                    val connectResult = resultCode(isSuccess, null)
                    result.success(connectResult)
                }
            }
            "forceWifiUsage" -> {
                val useWiFi = call.argument<Boolean>("useWifi") ?: false
                // useWifi defaults to false and the timeout defaults to 5000 ms.
                val timeout = call.argument<Int>("timeout") ?: 5000
                Log.d("FlutterWifiPlugin", "forceWifiUsage useWifi=$useWiFi timeout=$timeout")
                if (useWiFi) {
                    val request = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build()
                    val callback = WifiBindCallback(result, connectivityManager)
                    // From API 26 the timeout goes to requestNetwork itself; earlier versions
                    // enforce it by the polling loop below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        connectivityManager.requestNetwork(request, callback, timeout)
                    } else {
                        connectivityManager.requestNetwork(request, callback)
                        GlobalScope.launch(Dispatchers.IO) {
                            var waitTime = 0L
                            var networkInfo: NetworkInfo? = null
                            // networkInfo starts as null, so the loop always reads at least once.
                            // Each pass reads the active network and then waits 500 ms, even when
                            // that read already satisfies the condition. With the default 5000 ms
                            // timeout there are at most 10 reads.
                            while (waitTime < timeout && (
                                networkInfo == null ||
                                    networkInfo?.isAvailable == false ||
                                    networkInfo?.isConnected == false ||
                                    networkInfo?.type != ConnectivityManager.TYPE_WIFI
                                )
                            ) {
                                networkInfo = connectivityManager.activeNetworkInfo
                                waitTime += 500
                                delay(500)
                            }
                            Log.d("FlutterWifiPlugin", "waitTime=${waitTime}, networkInfo=${networkInfo?.typeName}")
                            if (networkInfo != null &&
                                networkInfo.isAvailable &&
                                networkInfo.isConnected &&
                                networkInfo.type == ConnectivityManager.TYPE_WIFI
                            ) {
                                withContext(Dispatchers.Main) { result.success(1) }
                            } else {
                                // If no connected Wi-Fi appears in time, the handler unregisters
                                // the callback and then replies 5.
                                connectivityManager.unregisterNetworkCallback(callback)
                                withContext(Dispatchers.Main) { result.success(5) }
                            }
                        }
                    }
                } else {
                    // When useWifi is false, the process binding is cleared, and the reply is 0 if
                    // clearing succeeded and 1 if it did not.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val res = connectivityManager.bindProcessToNetwork(null)
                        result.success(boolToCode(res))
                    } else {
                        try {
                            // Below API 23 the older static call is used, and an
                            // IllegalStateException from it becomes a channel error.
                            val res = ConnectivityManager.setProcessDefaultNetwork(null)
                            result.success(boolToCode(res))
                        } catch (e: IllegalStateException) {
                            result.error(
                                "解除使用Wi-Fi失败",
                                "ConnectivityManager.setProcessDefaultNetwork(network) fail",
                                e
                            )
                        }
                    }
                }
            }
            "isEnabled" -> {
                val wifiEnabled = wifiManager.isWifiEnabled
                result.success(wifiEnabled)
            }
            "setEnabled" -> {
                // A missing isEnable is rejected with a channel error. Otherwise the reply is
                // whatever setWifiEnabled returns.
                val isEnable = call.argument<Boolean?>("isEnable")
                if (isEnable == null) {
                    result.error("参数错误", "setEnabled 参数 isEnable 不能为空", null)
                    return
                }
                result.success(wifiManager.setWifiEnabled(isEnable))
            }
            "navigateToWifiSetting" -> {
                // Opens the system Wi-Fi settings screen and replies with an empty string, even
                // when no activity is attached.
                val wifiSettingsIntent: Intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                activity?.startActivity(wifiSettingsIntent)
                result.success("")
            }
            else -> result.notImplemented()
        }
    }

    /**
     * 监听wifi状态
     */
    @JvmField val wifiStateReceiver = WifiStateReceiver()

    /**
     * Property initializers and init blocks run in source order, so wifiStateReceiver must stay
     * declared above this block. The filter listens for Wi-Fi on/off changes and for network state
     * changes.
     */
    init {
        val intentFilter = IntentFilter("android.net.wifi.WIFI_STATE_CHANGED")
        intentFilter.addAction("android.net.wifi.STATE_CHANGE")
        context.registerReceiver(wifiStateReceiver, intentFilter)
    }


    /**
     * Resolves only the request codes that requestLocationPermission issued. The entry is removed
     * before resuming, so a repeated result for the same code is ignored. Access counts as granted
     * only when the first grant result is PERMISSION_GRANTED; a null or empty array counts as
     * denied. The method returns false in every case.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ): Boolean {
        println("WifiPluginHandler onRequestPermissionsResult $requestCode ${grantResults?.size}")
        if (pendingPermissionRequests.containsKey(requestCode)) {
            val continuation = pendingPermissionRequests[requestCode]
            pendingPermissionRequests.remove(requestCode)
            val success =
                grantResults != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            continuation?.resume(success)
        }
        return false
    }

}

/**
 * The reply needs location permission. It sends the SSID without quotes, the BSSID, the frequency,
 * the RSSI as signalStrength, and the IP address as an integer. A denial ends in a "failed" error.
 */
suspend fun WifiPluginHandler.getCurrentWifi(result: MethodChannel.Result) {
    if (requestLocationPermission()) {
        val info = wifiManager.connectionInfo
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

/**
 * The permission outcome is ignored here: the scan runs either way.
 */
suspend fun WifiPluginHandler.scanWifiList(result: MethodChannel.Result) {
    requestLocationPermission()
    try {
        // Suspends until the receiver resumes the scan started by scanWifi, then sends one map per
        // result with the quotes removed from each SSID.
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
        // The exception message serves as both error code and message; the code falls back when it is null.
        result.error(e.message ?: "failed", e.message, "")
    }
}
