/*
 * Routes each call from the Dart side to UMeng's MobclickAgent by its method name, and answers
 * true once the SDK call has returned. A name it does not handle answers notImplemented, so the
 * Dart caller gets a missing-plugin error instead of a result.
 */
package app.plugin.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Hands the Dart side's analytics calls on the "fenleria.tech/umeng_analytics_plugin" channel to UMeng's SDK: page
 * starts and ends, and events with an optional label.
 */
public final class AnalyticsMethodCallHandler implements MethodChannel.MethodCallHandler {
    public final MethodChannel channel;
    /**
     * Only onEvent needs the Context; the page calls pass just the view name.
     */
    public final Context context;

    public AnalyticsMethodCallHandler(MethodChannel channel, Context context) {
        this.channel = channel;
        this.context = context;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "onPageStart":
                // A viewName the Dart side left out arrives as null and is passed on as it is.
                MobclickAgent.onPageStart(call.argument("viewName"));
                result.success(true);
                break;
            case "onPageEnd":
                MobclickAgent.onPageEnd(call.argument("viewName"));
                result.success(true);
                break;
            case "onEvent":
                String label = call.argument("label");
                // A null or missing label selects the two-argument onEvent. The String cast is
                // needed because call.argument is generic, and it pins that overload.
                if (label == null) MobclickAgent.onEvent(context, (String) call.argument("eventId"));
                else MobclickAgent.onEvent(context, call.argument("eventId"), label);
                result.success(true);
                break;
            default:
                result.notImplemented();
        }
    }
}
