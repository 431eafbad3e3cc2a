package tech.velvivan.base.data.service

import android.content.Context
import android.net.wifi.WifiManager

/** This device's Wi-Fi address, which the teacher's live-class service announces to the students. */
class WifiService(private val context: Context) {
  fun getIpAddress(): String {
    val ip = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.ipAddress
    return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
  }
}
