/* Stand-in for the Flutter embedding (not served; the Flutter engine is not rebuilt): called members only. See README, stubs/. */
package io.flutter.plugin.common;

/** A named channel of method calls between the app and Dart. */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) { messenger.setMethodCallHandler(name, handler); }

    public void invokeMethod(String method, Object arguments, Result callback) { messenger.invokeOnDart(name, new MethodCall(method, arguments), callback); }

    public void invokeMethod(String method, Object arguments) { invokeMethod(method, arguments, null); }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
