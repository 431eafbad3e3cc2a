/*
 * Turns each native EEG packet into a double array and sends it to a Flutter event sink on the
 * main thread. EegDataHandler creates one for each stream that listens.
 */
package tech.velvivan.headband_sdk.crimson;

import app.core.eeg.jna.EegPacket;
import app.headband.mainthread.MainThread;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.flutter.plugin.common.EventChannel;

import tech.velvivan.crimsonjna.bridge.OnEEGDataCallback;

public final class EegDataCallback implements OnEEGDataCallback {
   public final EventChannel.EventSink events;

   @Override
   public final void invoke(String deviceId, final EegPacket.EegPacketRef packet) {
      StringBuilder builder = new StringBuilder("onEEG Thread name ");
      Thread thread = Thread.currentThread();
      String msg = builder.append(thread.getName()).toString();
      Lazy mainHandler = MainThread.mainHandler;
      MainThread.runOnMainThread(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            // getDoubleArray copies eeg_size doubles, starting at offset 0, out of the native
            // buffer at eeg_data. With eeg_size 8 the stream gets an 8-element list. The copy
            // happens when the main-thread task runs, not when invoke is called.
            EegDataCallback.this.events.success(packet.eeg_data.getDoubleArray(0L, packet.eeg_size));
            return Unit.INSTANCE;
         }
      });
   }

   public EegDataCallback(EventChannel.EventSink events) {
      this.events = events;
   }
}
