package tech.velvivan.jalrivia.headband.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DataStore
import app.headband.fusi.HeadbandManager
import app.headband2.HeadbandStore
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import tech.velvivan.jalrivia.MainApp

/**
 * The headband info page (/headband/info): the headband as the app last heard of it from the headband's side (its
 * name from the headband plug-in, firmware, serial number and battery from the headband channel), and unpairing the
 * bound Focus1 headband through its plug-in's unbind.
 */
class HeadbandInfoViewModel : ViewModel() {
    val deviceName = MutableLiveData<String>()
    val firmwareVersion = MutableLiveData<String>()
    val serialNumber = MutableLiveData<String>()
    /** 0 to 1. */
    val battery = MutableLiveData<Float>()
    val isLowBattery: Boolean get() = DataStore.schoolCache?.isCancelled() ?: false

    fun load() {
        val channel = MainApp.flutterChannel
        deviceName.value = HeadbandStore.deviceName
        firmwareVersion.value = channel.headbandVersion
        serialNumber.value = channel.headbandSn
        battery.value = channel.batteryLevel / 100f
    }

    fun unpair() {
        (HeadbandManager.instance.listener as? MethodChannel.MethodCallHandler)
            ?.onMethodCall(MethodCall("unbind", null), object : MethodChannel.Result {
                override fun success(result: Any?) {}
                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
                override fun notImplemented() {}
            })
    }
}
