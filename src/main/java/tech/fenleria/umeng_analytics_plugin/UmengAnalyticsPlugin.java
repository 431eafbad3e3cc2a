/*
 * Registers a Flutter method channel when the plugin is attached to an engine and passes every
 * call on it to an AnalyticsMethodCallHandler, which gets the channel and the application context.
 */
package tech.fenleria.umeng_analytics_plugin;

import app.plugin.analytics.AnalyticsMethodCallHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

public class UmengAnalyticsPlugin implements FlutterPlugin
{
  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding)
  {
    // The channel name must match the name the Dart side uses, or its calls reach no handler.
    MethodChannel channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "fenleria.tech/umeng_analytics_plugin");
    channel.setMethodCallHandler(new AnalyticsMethodCallHandler(channel, flutterPluginBinding.getApplicationContext()));
  }
  
  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding){
  }
}
