/* Stand-in for the Flutter embedding (not served; the Flutter engine is not rebuilt): called members only. See README, stubs/. */
package io.flutter.plugin.common;

/** The channel transport, reduced to the method calls that travel over it. */
public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    void invokeOnDart(String channel, MethodCall call, MethodChannel.Result callback);
}
