/*
 * Links the Flutter side to the Focus1 native library through the HeadbandManager singleton: one
 * method channel carries commands, and four event channels carry connectivity, contact state,
 * attention and meditation back to Dart. Attaching registers this object as the manager's
 * listener, and bind builds each Headband with that listener, so attach must run before bind. A
 * native device pointer is cached per address in Headband.devicePointers; autoConnect creates it
 * and installs the callbacks, unbind disconnects and drops it, and the query commands read through
 * it. The listener methods push values to whichever event sinks Dart currently holds open.
 */
package tech.velvivan.headband_sdk.focus1

import android.util.Log
import app.headband.fusi.AttentionListener
import app.headband.fusi.ConnectionState
import app.headband.fusi.ConnectivityListener
import app.headband.fusi.ContactState
import app.headband.fusi.ContactStateListener
import app.headband.fusi.DeviceInfo
import app.headband.fusi.ErrorListener
import app.headband.fusi.Focus1Native
import app.headband.fusi.Headband
import app.headband.fusi.HeadbandListener
import app.headband.fusi.HeadbandManager
import app.headband.fusi.MeditationListener
import app.headband.fusi.SignalQualityListener
import h1.a.a
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.EventSink
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class Focus1Plugin: FlutterPlugin, MethodCallHandler, HeadbandListener {
    private lateinit var focus1Channel: MethodChannel
    private lateinit var connectivityChannel: EventChannel
    private lateinit var contactStateChannel: EventChannel
    private lateinit var attentionChannel: EventChannel
    private lateinit var meditationChannel: EventChannel

    /**
     * Each sink is set when Dart subscribes to its stream and cleared on cancel; while it is null,
     * the matching listener method drops its value.
     */
    private var connectivitySink: EventSink? = null
    private var contactStateSink: EventSink? = null
    private var attentionSink: EventSink? = null
    private var meditationSink: EventSink? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // This must be in place before bind runs, because bind passes manager.listener!! into each
        // new Headband.
        HeadbandManager.instance.listener = this

        val messenger = flutterPluginBinding.binaryMessenger
        focus1Channel = MethodChannel(messenger, "tech.velvivan.flutter_headband_sdk/focus1")
        focus1Channel.setMethodCallHandler(this)

        connectivityChannel = EventChannel(messenger, "tech.velvivan.flutter_headband_sdk/focus1_connectivity_event")
        contactStateChannel = EventChannel(messenger, "tech.velvivan.flutter_headband_sdk/focus1_contact_state_event")
        attentionChannel = EventChannel(messenger, "tech.velvivan.flutter_headband_sdk/focus1_attention_event")
        meditationChannel = EventChannel(messenger, "tech.velvivan.flutter_headband_sdk/focus1_meditation_event")

        connectivityChannel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onCancel(arguments: Any?) {
                connectivitySink = null
            }

            override fun onListen(arguments: Any?, events: EventSink?) {
                connectivitySink = events
            }
        })

        contactStateChannel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onCancel(arguments: Any?) {
                contactStateSink = null
            }

            override fun onListen(arguments: Any?, events: EventSink?) {
                contactStateSink = events
            }
        })

        attentionChannel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onCancel(arguments: Any?) {
                attentionSink = null
            }

            override fun onListen(arguments: Any?, events: EventSink?) {
                attentionSink = events
            }
        })

        meditationChannel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onCancel(arguments: Any?) {
                meditationSink = null
            }

            override fun onListen(arguments: Any?, events: EventSink?) {
                meditationSink = events
            }
        })
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        focus1Channel.setMethodCallHandler(null)
        connectivityChannel.setStreamHandler(null)
        contactStateChannel.setStreamHandler(null)
        attentionChannel.setStreamHandler(null)
        meditationChannel.setStreamHandler(null)

        // Once the listener is cleared, a bind that arrives after detach throws on listener!!.
        HeadbandManager.instance.listener = null
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "autoConnect" -> {
                // With no bound headband this command does nothing and still reports true, so bind
                // has to come first.
                val headband = HeadbandManager.instance.headband
                if (headband != null) {
                    if (headband.connectionState == ConnectionState.DISCONNECTED) {
                        // Reuses a cached native pointer for this address, which can be left
                        // behind by an unbind on an already disconnected headband; otherwise it
                        // creates one from the headband's address, name and key and caches it
                        // before enabling the impedance test.
                        val device = if (Headband.devicePointers.containsKey(headband.address)) {
                            Headband.devicePointers[headband.address]
                        } else {
                            val info = DeviceInfo.DeviceInfoByValue().also {
                                it.mac = headband.address
                                it.name = headband.name
                                it.ip = headband.key
                            }

                            val pointer = Focus1Native.shared.fusi_device_create(info)
                            Headband.devicePointers[headband.address] = pointer
                            if (Headband.devicePointers.containsKey(headband.address)) {
                                Focus1Native.shared.set_impedance_test_enabled(Headband.devicePointers[headband.address], 1)
                            } else {
                                Log.i("Focus1", "FusiHeadband:Calling setImpedanceTestEnabled before connect")
                            }
                            pointer
                        }

                        // New listener objects are built on every connect and stored on the
                        // headband, so the same instances go to the native setters below and are
                        // the ones unbind later invokes and clears.
                        headband.connectivityCallback = ConnectivityListener(headband)
                        headband.contactStateCallback = ContactStateListener(headband)
                        headband.attentionCallback = AttentionListener(headband)
                        headband.meditationCallback = MeditationListener(headband)
                        headband.signalQualityCallback = SignalQualityListener(headband)
                        headband.errorCallback = ErrorListener(headband)

                        // The callbacks are registered before fusi_connect, and the connectivity
                        // callback is passed to fusi_connect itself rather than to a separate
                        // setter.
                        Focus1Native.shared.set_device_contact_state_callback(device, headband.contactStateCallback)
                        Focus1Native.shared.set_attention_callback(device, headband.attentionCallback)
                        Focus1Native.shared.set_meditation_callback(device, headband.meditationCallback)
                        Focus1Native.shared.set_powerband_noise_callback(device, headband.signalQualityCallback)
                        Focus1Native.shared.set_error_callback(device, headband.errorCallback)
                        Log.i("Focus1", "connecting...")
                        Focus1Native.shared.fusi_connect(device, headband.connectivityCallback, 1)
                    } else {
                        // Any state other than DISCONNECTED replays the current state ordinal
                        // through the existing connectivity callback instead of reconnecting.
                        Log.i("Focus1", "Device already connected")
                        headband.connectivityCallback.invoke(headband.address, headband.connectionState.ordinal)
                    }
                }
                result.success(true)
            }
            "unbind" -> {
                val headband = HeadbandManager.instance.headband
                if (headband == null) {
                    result.success(true)
                    return
                }

                // Both branches end by clearing manager.headband, so the next autoConnect needs a
                // fresh bind.
                if (headband.connectionState == ConnectionState.DISCONNECTED) {
                    Log.i("Focus1", "Device is already disconnected...")
                    // On this path the cached pointer stays in devicePointers, so a later connect
                    // to the same address reuses it.
                    headband.connectivityCallback.invoke(headband.address, headband.connectionState.ordinal)
                } else {
                    Log.i("Focus1", "disconnecting...")
                    val device = if (Headband.devicePointers.containsKey(headband.address)) {
                        val pointer = Headband.devicePointers[headband.address]
                        Focus1Native.shared.fusi_disconnect(pointer)
                        pointer
                    } else {
                        Log.i("Focus1", "devicePointerMap already cleared this device")
                        null
                    }
                    // The state is set to DISCONNECTED and reported right after fusi_disconnect
                    // returns, without waiting for any native connection callback.
                    headband.connectionState = ConnectionState.DISCONNECTED
                    headband.connectivityCallback.invoke(headband.address, 3)
                    // When a pointer was found, every callback slot set in autoConnect, plus the
                    // connection callback, is set to null before the pointer is removed from the
                    // cache.
                    device?.let {
                        Focus1Native.shared.set_device_connection_callback(it, null)
                        Focus1Native.shared.set_device_contact_state_callback(it, null)
                        Focus1Native.shared.set_attention_callback(it, null)
                        Focus1Native.shared.set_meditation_callback(it, null)
                        Focus1Native.shared.set_powerband_noise_callback(it, null)
                        Focus1Native.shared.set_error_callback(it, null)
                    }
                    Headband.devicePointers.remove(headband.address)
                }
                HeadbandManager.instance.headband = null
                result.success(true)
            }
            "bind" -> {
                // All three arguments are required, and a missing key makes !! throw a
                // NullPointerException.
                val mac = call.argument<String>("mac")!!
                val name = call.argument<String>("name")!!
                val ip = call.argument<String>("ip")!!
                val manager = HeadbandManager.instance
                val headband = manager.headband
                // An existing headband is kept when both address and key match, even if the name
                // differs; otherwise a new one replaces it, and nothing here disconnects the old
                // one or clears its callbacks.
                if (headband == null || headband.address != mac || headband.key != ip) {
                    manager.headband = Headband(mac, name, ip, manager.listener!!)
                }
                result.success(true)
            }
            "getFirmwareVersion" -> {
                // Returns an empty string both when nothing is bound and when no native pointer
                // exists yet.
                var version = ""
                val headband = HeadbandManager.instance.headband
                if (headband == null) {
                    result.success(version)
                    return
                }
                if (Headband.devicePointers.containsKey(headband.address)) {
                    val pointer = Headband.devicePointers[headband.address]
                    version = Focus1Native.shared.get_firmware_version(pointer)
                } else {
                    Log.i("Focus1", "FusiHeadband:Calling getFirmwareVersion before connect")
                }
                result.success(version)
            }
            "batteryLevel" -> {
                val headband = HeadbandManager.instance.headband
                if (headband == null) {
                    result.success(-1.0)
                    return
                }
                // Returns -1.0 when no headband is bound or no pointer is cached; otherwise it
                // returns the native reading unchanged.
                var level = -1.0
                val rl = if (Headband.devicePointers.containsKey(headband.address)) {
                    val pointer = Headband.devicePointers[headband.address]
                    level = Focus1Native.shared.get_battery_level(pointer)
                    "getBatteryLevel=$level"
                } else {
                    "FusiHeadband:Calling getBatteryLevel before connect"
                }

                Log.i("Focus1", rl)

                result.success(level)
            }
            "setLEDColor" -> {
                // Returns false only when nothing is bound; a bound headband without a native
                // pointer still gets true, though no color is sent.
                if (HeadbandManager.instance.headband == null) {
                    result.success(false)
                    return
                }

                // The argument holds 0xRRGGBB in its low 24 bits, and the masks drop the top byte;
                // for example, 0x123456 gives red 0x12, green 0x34 and blue 0x56, which are
                // repacked below as 0x12345600.
                val rgb = call.arguments as Int
                val red = rgb shr 16 and 0x000000FF
                val green = rgb shr 8 and 0x000000FF
                val blue = rgb and 0x000000FF

                a.a("set led color ${red.toString(16)} ${green.toString(16)} ${blue.toString(16)}")
                val headband = HeadbandManager.instance.headband!!
                if (Headband.devicePointers.containsKey(headband.address)) {
                    Log.d("Focus1", "setLEDColor")
                    // The native call expects the color packed as 0xRRGGBB00
                    val rgb40 = (red shl 24) or (green shl 16) or (blue shl 8)
                    Focus1Native.shared.fusi_set_forehead_led_color(Headband.devicePointers[headband.address], rgb40)
                    result.success(true)
                } else {
                    Log.i("Focus1", "setLEDColor, devicePointerMap not found device")
                    result.success(true)
                }
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    /**
     * Enum values cross the channel as ordinal Ints, so the Dart side depends on the declared
     * order of ConnectionState.
     */
    override fun onConnectionStateChanged(connectivity: ConnectionState) {
        connectivitySink?.success(connectivity.ordinal)
    }

    /**
     * Sent as an ordinal, so it is tied to the declaration order of ContactState.
     */
    override fun onContactStateChanged(contactState: ContactState) {
        contactStateSink?.success(contactState.ordinal)
    }

    /**
     * Attention and meditation values are sent to Dart as unchanged Doubles.
     */
    override fun onAttentionChanged(attention: Double) {
        attentionSink?.success(attention)
    }

    override fun onMeditationChanged(meditation: Double) {
        meditationSink?.success(meditation)
    }

}
