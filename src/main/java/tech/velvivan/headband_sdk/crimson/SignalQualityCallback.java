/*
 * Receives native signal-quality warnings and hands each one to a SignalQualityEventTask run on
 * the main thread. It keeps both the event sink and its SignalQualityHandler, so the task can
 * reach the plugin's method channel.
 */
package tech.velvivan.headband_sdk.crimson;

import app.headband.mainthread.MainThread;

import kotlin.Lazy;

import io.flutter.plugin.common.EventChannel;

import tech.velvivan.crimsonjna.bridge.OnSignalQualityWarningCallback;

public final class SignalQualityCallback implements OnSignalQualityWarningCallback {
   /**
    * This is the route from the task to plugin.channel.
    */
   public final SignalQualityHandler handler;
   public final EventChannel.EventSink events;

   @Override
   public final void invoke(String deviceId, final int qulity) {
      String msg = "quality=" + qulity;
      Lazy mainHandler = MainThread.mainHandler;
      // The task captures this callback, the quality and the device id, and does all the work once
      // it runs on the main thread.
      MainThread.runOnMainThread(new SignalQualityEventTask(this, qulity, deviceId));
   }

   public SignalQualityCallback(SignalQualityHandler handler, EventChannel.EventSink events) {
      this.handler = handler;
      this.events = events;
   }
}
