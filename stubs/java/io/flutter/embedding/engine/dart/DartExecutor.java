/* Stand-in for the Flutter embedding (not served; the Flutter engine is not rebuilt): called members only. See README, stubs/. */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;

/**
 * The messenger between the app and Dart. No Dart code runs: the headband's Dart side is played by
 * whoever calls {@link #callFromDart} (the start command and tests hand the headband's state and
 * attention in this way), and a call towards Dart gets Dart's answer to an unknown method.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, EventChannel.StreamHandler> streams = new HashMap<>();

    public void executeDartEntrypoint(DartEntrypoint entrypoint) { }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    @Override
    public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        if (handler == null) streams.remove(channel); else streams.put(channel, handler);
    }

    /** Listens to an event channel as the Dart side would; false when the app has no handler on it. */
    public boolean listenFromDart(String channel, Object arguments, EventChannel.EventSink events) {
        EventChannel.StreamHandler handler = streams.get(channel);
        if (handler == null) return false;
        handler.onListen(arguments, events);
        return true;
    }

    @Override
    public void invokeOnDart(String channel, MethodCall call, MethodChannel.Result callback) {
        if (callback != null) callback.notImplemented();
    }

    /** Sends a method call as the Dart side would; false when the app has no handler on the channel. */
    public boolean callFromDart(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) return false;
        handler.onMethodCall(new MethodCall(method, arguments), result);
        return true;
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) { this.dartEntrypointFunctionName = dartEntrypointFunctionName; }

        public static DartEntrypoint createDefault() { return new DartEntrypoint("main"); }
    }
}
