/*
 * Sends each native lead-off report to a Flutter event sink as a map of the center and side
 * values. The send happens on the main thread. LeadOffHandler creates one for each stream that
 * listens.
 */
package tech.velvivan.headband_sdk.crimson;

import app.headband.mainthread.MainThread;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import io.flutter.plugin.common.EventChannel;

import tech.velvivan.crimsonjna.bridge.OnLeadOffCallback;

public final class LeadOffCallback implements OnLeadOffCallback {
   public final EventChannel.EventSink events;

   @Override
   public final void invoke(final String deviceId, final int msgId, final int center, final int side) {
      String msg = "deviceId=" + deviceId + ", msgId=" + msgId + ", center=" + center + ", side=" + side;
      Lazy mainHandler = MainThread.mainHandler;
      MainThread.runOnMainThread(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            // Each event is a two-entry map keyed "side" and "center", and deviceId and msgId are
            // left out. For example, center=1 and side=0 gives {side: 0, center: 1}.
            LeadOffCallback.this.events.success(MapsKt.mapOf(new Pair<>("side", side), new Pair<>("center", center)));
            return Unit.INSTANCE;
         }
      });
   }

   public LeadOffCallback(EventChannel.EventSink events) {
      this.events = events;
   }
}
