/*
 * Flutter plugin entry point that connects the native headband library to Dart. On attach it opens
 * the "crimson_flutter" method channel, routes native log messages to Dart through it, and
 * registers seven event channels. Each event channel has a handler that installs or clears one
 * native callback for a device handle. The channel field is shared with SignalQualityHandler,
 * whose tasks call Dart through it. On detach the method handler and the log callback are removed.
 */
package tech.velvivan.headband_sdk.crimson;

import android.os.Build;

import app.headband.mainthread.MainThread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import tech.velvivan.crimsonjna.bridge.OnLogCallback;
import tech.velvivan.crimsonsdk.CrimsonNative;

public final class CrimsonPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
   public MethodChannel channel;

   @Override
   public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
      MethodChannel methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "crimson_flutter");
      // Stored before anything else is registered, because the log callback and the signal-quality
      // tasks read this.channel when they run.
      this.channel = methodChannel;
      methodChannel.setMethodCallHandler(this);
      // Native log messages are forwarded to Dart on the main thread
      CrimsonNative.cmsn_set_log_callback(new OnLogCallback() {
         @Override
         public final void invoke(String message) {
            MainThread.runOnMainThread(new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  CrimsonPlugin.this.channel.invokeMethod("crimson_log", message);
                  return Unit.INSTANCE;
               }
            });
         }
      });
      BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
      (new EventChannel(binaryMessenger, "crimson_lead_off")).setStreamHandler(new LeadOffHandler());
      (new EventChannel(binaryMessenger, "crimson_signal_quality_warning")).setStreamHandler(new SignalQualityHandler(this));
      (new EventChannel(binaryMessenger, "crimson_attention")).setStreamHandler(new AttentionHandler());
      (new EventChannel(binaryMessenger, "crimson_meditation")).setStreamHandler(new MeditationHandler());
      (new EventChannel(binaryMessenger, "crimson_eeg_data")).setStreamHandler(new EegDataHandler());
      (new EventChannel(binaryMessenger, "crimson_contact")).setStreamHandler(new ContactStateHandler());
      (new EventChannel(binaryMessenger, "crimson_orientation")).setStreamHandler(new OrientationHandler());
   }

   @Override
   public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
      // The method handler and the native log callback are cleared here.
      this.channel.setMethodCallHandler(null);
      CrimsonNative.cmsn_set_log_callback(null);
   }

   @Override
   public void onMethodCall(MethodCall call, MethodChannel.Result result) {
      // Answers only getPlatformVersion, with "Android " followed by the OS release string. Any
      // other method name gets notImplemented.
      if ("getPlatformVersion".equals(call.method)) {
         result.success("Android " + Build.VERSION.RELEASE);
      } else {
         result.notImplemented();
      }
   }
}
