/*
 * Takes headband readings and identity pushed from Dart over one method channel and writes them
 * into the shared HeadbandStore, as plain fields or through the store's subjects. It also owns the
 * Focus1 and Crimson sub-plugins and forwards every engine attach and detach to them, so
 * registering this class brings up their channels too. setType reads the values stored by setId
 * and setName, so those calls must come first.
 */
package tech.velvivan.headband_sdk

import app.headband2.DeviceModel
import app.headband2.HeadbandState
import app.headband2.HeadbandStore
import h1.a.a
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import tech.velvivan.headband_sdk.crimson.CrimsonPlugin
import tech.velvivan.headband_sdk.focus1.Focus1Plugin

class HeadbandSdkPlugin : FlutterPlugin, MethodCallHandler {
    private lateinit var focus1Plugin: Focus1Plugin
    private lateinit var crimsonPlugin: CrimsonPlugin

    private lateinit var channel : MethodChannel

    /**
     * Sub-plugins that receive the forwarded lifecycle calls; filled only on the first attach, so
     * a later attach reuses the same instances instead of adding duplicates.
     */
    private val plugins: MutableList<FlutterPlugin> = mutableListOf()

    override fun onMethodCall(call: MethodCall, result: Result) {
        a.a(call.method)
        a.a(call.arguments.toString())
        when (call.method) {
            "setMeditation" -> {
                // Each branch casts arguments to one exact type, so a mismatch such as an Int sent
                // where a Double is expected throws ClassCastException before result is answered.
                HeadbandStore.meditationSubject.e(call.arguments as Double)
                result.success("")
            }
            "setId" -> {
                HeadbandStore.deviceName = call.arguments as String
                result.success("")
            }
            "setBatteryLevel" -> {
                HeadbandStore.qualitySubject.e(call.arguments as Int)
                result.success("")
            }
            "setAttention" -> {
                HeadbandStore.attentionSubject.e(call.arguments as Double)
                result.success("")
            }
            "setState" -> {
                // The Int is an index into HeadbandState's declared order, so 0 picks the first
                // constant; an index outside that range throws.
                HeadbandStore.headbandStateSubject.e(HeadbandState.values()[call.arguments as Int])
                result.success("")
            }
            "setName" -> {
                HeadbandStore.deviceAddress = call.arguments as String
                result.success("")
            }
            "setType" -> {
                // The map's id is taken from deviceName, which setId fills, and its name from
                // deviceAddress, which setName fills.
                HeadbandStore.eegSubject.e(
                    mapOf(
                        "type" to DeviceModel.values()[call.arguments as Int],
                        "id" to HeadbandStore.deviceName,
                        "name" to HeadbandStore.deviceAddress
                    )
                )
                result.success("")
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "tech.velvivan.flutter_headband_sdk/headband")
        channel.setMethodCallHandler(this)

        if (plugins.isEmpty()) {
            if (!this::focus1Plugin.isInitialized) {
                focus1Plugin = Focus1Plugin()
            }
            if (!this::crimsonPlugin.isInitialized) {
                crimsonPlugin = CrimsonPlugin()
            }
            plugins.addAll(listOf(focus1Plugin, crimsonPlugin))
        }
        plugins.forEach { it.onAttachedToEngine(flutterPluginBinding) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        plugins.forEach { it.onDetachedFromEngine(binding) }
    }
}
