/*
 * Forwards each native orientation change, as an int, to the Flutter event sink it holds, on the
 * main thread. OrientationHandler creates one for each stream that listens.
 */
package tech.velvivan.headband_sdk.crimson;

import app.headband.mainthread.MainThread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.flutter.plugin.common.EventChannel;

import tech.velvivan.crimsonjna.bridge.OnOrientationChangeCallback;

public final class OrientationCallback implements OnOrientationChangeCallback {
   public final EventChannel.EventSink events;

   @Override
   public final void invoke(String deviceId, final int orientation) {
      MainThread.runOnMainThread(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            // The orientation int is sent as is, and deviceId is dropped.
            OrientationCallback.this.events.success(orientation);
            return Unit.INSTANCE;
         }
      });
   }

   public OrientationCallback(EventChannel.EventSink events) {
      this.events = events;
   }
}
