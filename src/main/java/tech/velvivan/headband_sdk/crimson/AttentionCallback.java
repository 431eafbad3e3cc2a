/*
 * Sends each attention value from the native library to a Flutter event stream. The value is
 * posted to the main thread before it touches the sink. AttentionHandler builds one instance for
 * each stream that listens.
 */
package tech.velvivan.headband_sdk.crimson;

import app.headband.mainthread.MainThread;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.flutter.plugin.common.EventChannel;

import tech.velvivan.crimsonjna.bridge.OnAttentionCallback;

public final class AttentionCallback implements OnAttentionCallback {
   public final EventChannel.EventSink events;

   @Override
   public final void invoke(String deviceId, final float attention) {
      StringBuilder builder = new StringBuilder("on attention Thread name ");
      Thread thread = Thread.currentThread();
      String msg = builder.append(thread.getName()).toString();
      Lazy mainHandler = MainThread.mainHandler;
      // The sink is only used from inside the posted task, so the send happens on the main thread
      // rather than on the thread that called invoke.
      MainThread.runOnMainThread(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            // The float is widened to double before it is sent. deviceId is dropped, so the stream
            // gets only the number.
            AttentionCallback.this.events.success((double)attention);
            return Unit.INSTANCE;
         }
      });
   }

   public AttentionCallback(EventChannel.EventSink events) {
      this.events = events;
   }
}
