/*
 * Drives the Flutter plug-ins of the cached headband engine through its DartExecutor, as the Dart
 * side would call them. Method calls go through `call`, and event streams are collected by
 * `listen`. Native headband behaviour is triggered by invoking functions of the stub libraries
 * through JNA. `call` returns its reply only if the plug-in answers before `callFromDart` returns;
 * `listen` returns a list that fills as events arrive, so the test idles before reading it. The
 * HeadbandStore observers are subscribed before any call so they record every value.
 */
package tech.velvivan.jalrivia.headband;

import static org.junit.Assert.assertEquals;
import static tech.velvivan.jalrivia.testing.Drive.idle;

import app.headband.fusi.Headband;
import app.headband2.DeviceModel;
import app.headband2.HeadbandState;
import app.headband2.HeadbandStore;
import com.sun.jna.Function;
import com.sun.jna.Pointer;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.observers.TestObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.jalrivia.testing.AppTestRunner;

/**
 * The Flutter plug-ins that the app's engine registers (GeneratedPluginRegistrant), called on their channels as the Dart
 * side calls them; the headbands' native SDKs are the stand-ins of stubs/native.
 */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HeadbandPluginsTest {
    /**
     * Read from the engine cache when each test instance is created, so the app must already have
     * cached an engine under this key.
     */
    private final DartExecutor dart = (DartExecutor) FlutterEngineCache.getInstance().get("flutter_engine_headband").getDartExecutor();

    @Test
    public void eachPluginAnswersItsChannelAndTheNativeHeadbandsReachTheirEvents() throws Exception {
        // HeadbandSdkPlugin: the Dart side's headband state goes into HeadbandStore
        TestObserver<Double> attention = HeadbandStore.attentionSubject.test();
        TestObserver<HeadbandState> state = HeadbandStore.headbandStateSubject.test();
        TestObserver<Map<String, Object>> eeg = HeadbandStore.eegSubject.test();
        String sdk = "tech.velvivan.flutter_headband_sdk/headband";
        assertEquals("", call(sdk, "setAttention", 42.0));
        // State 5 is expected to arrive in the store as CONTACTED.
        call(sdk, "setState", 5);
        call(sdk, "setId", "HB-1");
        call(sdk, "setName", "AA:BB:CC");
        // Type 1 completes the EEG map, which carries model FOCUS1 together with the earlier id
        // and name.
        call(sdk, "setType", 1);
        attention.assertValues(42.0);
        state.assertValues(HeadbandState.CONTACTED);
        eeg.assertValues(Map.of("type", DeviceModel.FOCUS1, "id", "HB-1", "name", "AA:BB:CC"));
        // An unknown method is answered with notImplemented, which `call` turns into that string.
        assertEquals("notImplemented", call(sdk, "setColour", 1));

        // Focus1Plugin: bind, connect and wear a Focus1 headband through libfusisdk
        String focus1 = "tech.velvivan.flutter_headband_sdk/focus1";
        List<Object> connectivity = listen("tech.velvivan.flutter_headband_sdk/focus1_connectivity_event", null);
        List<Object> focus = listen("tech.velvivan.flutter_headband_sdk/focus1_attention_event", null);
        // Binding takes the headband's MAC, name and IP in one map; the MAC later keys
        // `Headband.devicePointers`.
        assertEquals(true, call(focus1, "bind", Map.of("mac", "AA:BB:CC", "name", "Focus1", "ip", "10.0.0.7")));
        assertEquals(true, call(focus1, "autoConnect", null));
        // Connectivity events arrive on the looper, so the list is read only after idling.
        idle(100);
        assertEquals(List.of(1), connectivity); // CONNECTED
        assertEquals("1.0.0", call(focus1, "getFirmwareVersion", null));
        assertEquals(0.8, call(focus1, "batteryLevel", null));
        assertEquals(true, call(focus1, "setLEDColor", 0xFF8000));
        Pointer device = Headband.devicePointers.get("AA:BB:CC");
        // Reads back from the stub the LED value it recorded for this device's pointer.
        assertEquals(0xFF800000, Function.getFunction("fusisdk", "fusi_stub_led_color").invokeInt(new Object[] {device}));
        // Wear is signalled before attention, and only then does the attention value 70 show up in
        // the event list.
        Function.getFunction("fusisdk", "fusi_stub_wear").invoke(new Object[] {1});
        Function.getFunction("fusisdk", "fusi_stub_attention").invoke(new Object[] {70.0});
        idle(100);
        assertEquals(List.of(70.0), focus);
        assertEquals(true, call(focus1, "unbind", null));
        idle(100);
        // Unbinding adds one disconnect event from the plug-in and one from the SDK, both 3.
        assertEquals(List.of(1, 3, 3), connectivity); // the plug-in's own DISCONNECTED, then the SDK's

        // CrimsonPlugin: a Crimson headband's attention through libcmsn, to the listener of its device
        assertEquals("Android " + android.os.Build.VERSION.RELEASE, call("crimson_flutter", "getPlatformVersion", null));
        Pointer crimson = Function.getFunction("cmsn", "cmsn_stub_device").invokePointer(new Object[] {"CR-1"});
        // The listen argument is the device pointer's native address, which ties the stream to
        // that Crimson device.
        List<Object> crimsonAttention = listen("crimson_attention", Pointer.nativeValue(crimson));
        Function.getFunction("cmsn", "cmsn_stub_wear").invoke(new Object[] {1});
        // The float 55 reaches the Dart side as the double 55.0.
        Function.getFunction("cmsn", "cmsn_stub_attention").invoke(new Object[] {55f});
        idle(100);
        assertEquals(List.of(55.0), crimsonAttention);

        // UmengAnalyticsPlugin: the Dart side's events go to UMeng's SDK
        assertEquals(true, call("fenleria.tech/umeng_analytics_plugin", "onEvent", Map.of("eventId", "open_headband")));
    }

    private Object call(String channel, String method, Object arguments) {
        // A one-element array lets the anonymous Result write the reply that the method then
        // returns.
        Object[] answer = {null};
        dart.callFromDart(channel, method, arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { answer[0] = result; }
            // Errors are turned into "error " plus their code so an assertion can compare them
            // like any other reply.
            @Override public void error(String code, String message, Object details) { answer[0] = "error " + code; }
            @Override public void notImplemented() { answer[0] = "notImplemented"; }
        });
        return answer[0];
    }

    private List<Object> listen(String channel, Object arguments) {
        List<Object> events = new ArrayList<>();
        // Events and errors alike are appended to the same list, in the order they arrive.
        dart.listenFromDart(channel, arguments, new EventChannel.EventSink() {
            @Override public void success(Object event) { events.add(event); }
            @Override public void error(String code, String message, Object details) { events.add("error " + code); }
            @Override public void endOfStream() { }
        });
        return events;
    }
}
