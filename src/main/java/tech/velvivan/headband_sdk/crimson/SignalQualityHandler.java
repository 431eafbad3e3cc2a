/*
 * Ties the signal-quality stream to the native library for one device handle. onListen registers a
 * SignalQualityCallback, and onCancel registers null. Unlike the other stream handlers it holds
 * the plugin, and it passes itself to each callback, so warnings can also call Dart over the
 * method channel. If the handle is not an Integer or a Long, no native call is made.
 */
package tech.velvivan.headband_sdk.crimson;

import app.headband.mainthread.MainThread;

import kotlin.Lazy;

import com.sun.jna.Pointer;

import io.flutter.plugin.common.EventChannel;

import tech.velvivan.crimsonsdk.CrimsonNative;

public final class SignalQualityHandler implements EventChannel.StreamHandler {
   /**
    * Set from the constructor in onAttachedToEngine, which gives the tasks access to
    * plugin.channel.
    */
   public final CrimsonPlugin plugin;

   @Override
   public void onCancel(Object arguments) {
      // The argument carries the native device handle as an address
      Long address;
      // Flutter's codec sends a Dart int as Integer or Long depending on its size. For example,
      // 1024 arrives as Integer and becomes 1024L.
      if (arguments instanceof Integer) {
         address = (long)(Integer)arguments;
      } else if (arguments instanceof Long) {
         address = (Long)arguments;
      } else {
         address = null;
      }

      Pointer handler;
      if (address != null) {
         long longValue = address;
         handler = new Pointer(longValue);
      } else {
         handler = null;
      }

      if (handler != null) {
         // A null callback stops signal-quality warnings for this handle.
         CrimsonNative.cmsn_set_signal_quality_warning_callback(handler, null);
      }

   }

   @Override
   public void onListen(Object arguments, EventChannel.EventSink events) {
      Thread thread = Thread.currentThread();
      String msg = "Thread name " + thread.getName();
      Lazy mainHandler = MainThread.mainHandler;
      // The argument carries the native device handle as an address
      Long address;
      if (arguments instanceof Integer) {
         address = (long)(Integer)arguments;
      } else if (arguments instanceof Long) {
         address = (Long)arguments;
      } else {
         address = null;
      }

      Pointer handler = null;
      if (address != null) {
         long addressLongValue = address;
         handler = new Pointer(addressLongValue);
      }

      if (handler != null) {
         // Passes this handler along with the sink, so each warning's task can go from here to the
         // plugin.
         CrimsonNative.cmsn_set_signal_quality_warning_callback(handler, new SignalQualityCallback(this, events));
      }

   }

   public SignalQualityHandler(CrimsonPlugin plugin) {
      this.plugin = plugin;
   }
}
