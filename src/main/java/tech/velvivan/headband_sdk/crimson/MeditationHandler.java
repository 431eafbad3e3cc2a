/*
 * Connects the meditation event stream to the native library. onListen registers a
 * MeditationCallback for the handle in the arguments, and onCancel registers null for it.
 * Arguments that are not an Integer or a Long lead to no native call from either method.
 */
package tech.velvivan.headband_sdk.crimson;

import app.headband.mainthread.MainThread;

import kotlin.Lazy;

import com.sun.jna.Pointer;

import io.flutter.plugin.common.EventChannel;

import tech.velvivan.crimsonsdk.CrimsonNative;

public final class MeditationHandler implements EventChannel.StreamHandler {
   @Override
   public void onCancel(Object arguments) {
      // The argument carries the native device handle as an address
      Long address;
      // The codec sends smaller Dart ints as Integer and larger ones as Long, so both are read.
      // For example, 512 becomes 512L.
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
         // Replacing the callback with null ends meditation events for this handle.
         CrimsonNative.cmsn_set_meditation_callback(handler, null);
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
         // The new callback wraps this listen's sink, so meditation values for the handle reach
         // this stream.
         CrimsonNative.cmsn_set_meditation_callback(handler, new MeditationCallback(events));
      }

   }
}
