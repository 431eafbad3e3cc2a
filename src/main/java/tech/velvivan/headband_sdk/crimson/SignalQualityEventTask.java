/*
 * Main-thread task for one signal-quality warning. It first sends the quality to the event stream,
 * then calls "getLeadOffStatus" on the plugin's method channel with the device id. It extends
 * Kotlin's Lambda and implements Function0 so MainThread.runOnMainThread can accept it.
 */
package tech.velvivan.headband_sdk.crimson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.flutter.plugin.common.MethodChannel;

public final class SignalQualityEventTask extends Lambda<Unit> implements Function0<Unit> {
   public final SignalQualityCallback callback;
   public final int quality;
   public final String deviceId;

   @Override
   public Unit invoke() {
      // The quality int goes to the stream before the method call is made.
      this.callback.events.success(this.quality);
      // Reached through callback.handler.plugin. The channel is set in onAttachedToEngine before
      // this handler is created.
      MethodChannel channel = this.callback.handler.plugin.channel;
      // No result callback is passed, so Dart's reply is not seen here.
      channel.invokeMethod("getLeadOffStatus", this.deviceId);
      return Unit.INSTANCE;
   }

   public SignalQualityEventTask(SignalQualityCallback callback, int quality, String deviceId) {
      // Declares the lambda as taking zero arguments, to match Function0.
      super(0);
      this.callback = callback;
      this.quality = quality;
      this.deviceId = deviceId;
   }
}
