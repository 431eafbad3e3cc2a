/*
 * Sends each native contact-state change, as an int, to the Flutter event sink it was built with.
 * The send is posted to the main thread first. ContactStateHandler creates one for each stream
 * that listens.
 */
package tech.velvivan.headband_sdk.crimson;

import app.headband.mainthread.MainThread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.flutter.plugin.common.EventChannel;

import tech.velvivan.crimsonjna.bridge.OnContactStateChangeCallback;

public final class ContactStateCallback implements OnContactStateChangeCallback {
   public final EventChannel.EventSink events;

   @Override
   public final void invoke(String deviceId, final int state) {
      MainThread.runOnMainThread(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            // The int state goes out unchanged and deviceId is dropped.
            ContactStateCallback.this.events.success(state);
            return Unit.INSTANCE;
         }
      });
   }

   public ContactStateCallback(EventChannel.EventSink events) {
      this.events = events;
   }
}
