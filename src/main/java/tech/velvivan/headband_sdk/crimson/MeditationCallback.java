/*
 * Sends each meditation value from the native library to a Flutter event sink as a double, posted
 * to the main thread. MeditationHandler creates one for each stream that listens.
 */
package tech.velvivan.headband_sdk.crimson;

import app.headband.mainthread.MainThread;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.flutter.plugin.common.EventChannel;

import tech.velvivan.crimsonjna.bridge.OnMeditationCallback;

public final class MeditationCallback implements OnMeditationCallback {
   public final EventChannel.EventSink events;

   @Override
   public final void invoke(String deviceId, final float meditation) {
      StringBuilder builder = new StringBuilder("on meditation Thread name ");
      Thread thread = Thread.currentThread();
      String msg = builder.append(thread.getName()).toString();
      Lazy mainHandler = MainThread.mainHandler;
      MainThread.runOnMainThread(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            // The float is widened to double before it is sent, and deviceId is not part of the
            // event.
            MeditationCallback.this.events.success((double)meditation);
            return Unit.INSTANCE;
         }
      });
   }

   public MeditationCallback(EventChannel.EventSink events) {
      this.events = events;
   }
}
