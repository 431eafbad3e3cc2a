/* Stand-in for the Flutter embedding (not served; the Flutter engine is not rebuilt): called members only. See README, stubs/. */
package io.flutter.plugin.common;

/** A named stream of events from the app to Dart; Dart listens with an argument and cancels. */
public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) { messenger.setStreamHandler(name, handler); }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
