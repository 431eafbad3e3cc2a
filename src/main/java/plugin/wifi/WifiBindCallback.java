/*
 * Answers one Flutter method call with the result of binding the app process to a network that
 * this NetworkCallback reports. onAvailable and onUnavailable each launch a small task through
 * i.l0 instead of replying inline. The available path checks resultSent, unregisters this
 * callback, binds with bindProcessToNetwork on API 23 and later or with setProcessDefaultNetwork
 * before that, and replies with the boolToCode value of the outcome, or with an error if the older
 * call throws IllegalStateException. The public volatile resultSent flag is the state shared
 * between these tasks and any other code holding the callback.
 */
package plugin.wifi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.util.Log;

import app.data.WifiScanUtilsKt;

import kotlin.Unit;
import b1.t.b.p;
import b1.t.c.j;

import io.flutter.plugin.common.MethodChannel;

import t0.a.a.l;
import kotlinx.coroutines.CoroutineScope;
import t0.a.l0;
import t0.a.x0_2;
import kotlinx.coroutines.CoroutineDispatcher;

import y0.o.a.i;

public final class WifiBindCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Set to true just before every reply, success or error, here and in forceUseWifi. No path sets
     * it back to false, and onAvailable's task sends nothing once it is set.
     */
    public volatile boolean resultSent = false;

    /**
     * The single pending reply to Flutter; a MethodChannel.Result is meant to be answered once,
     * which resultSent tracks.
     */
    public final MethodChannel.Result result;

    /**
     * Used to unregister this callback once a network arrives and, on API 23 and later, to bind
     * the process to that network.
     */
    public final ConnectivityManager connectivityManager;

    public WifiBindCallback(MethodChannel.Result result, ConnectivityManager connectivityManager) {
        j.f(result, "result");
        j.f(connectivityManager, "connectivityManager");
        this.result = result;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onAvailable(Network network) {
        x0_2 globalScope = x0_2.a;
        CoroutineDispatcher dispatcher = l0.a;
        // Binds the process to the available network on the main dispatcher and reports the outcome.
        @b1.q.k.a.e_2(c = "tech.velvivan.flutter_wifi.UseWifiCallback$onAvailable$1", f = "ForceUseWifi.kt", l = {}, m = "invokeSuspend")
        final class OnAvailableTask extends b1.q.k.a.h implements p<Object, Object, Object> {
            // Set by b on each new task to the scope it was created for; neither task body reads
            // it.
            public CoroutineScope scope;

            @Override
            public final Object g(Object scopeValue, Object completionValue) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionValue;
                j.f(completion, "completion");
                WifiBindCallback callback = WifiBindCallback.this;
                completion.getContext();
                CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                Unit unit = Unit.INSTANCE;
                i.g1(unit);
                Log.d("FlutterWifiPlugin", "UseWifiCallback.onAvailable " + network);
                // A reply already sent (forceUseWifi's timeout) ends the request.
                if (callback.resultSent) return unit;
                // Unregistering before binding stops further callbacks for this request, so a
                // second network or a later loss cannot produce another reply.
                callback.connectivityManager.unregisterNetworkCallback(callback);
                // bindProcessToNetwork exists from API 23; older releases fall back to the static
                // setProcessDefaultNetwork.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Set before the bind call and the reply, so another task checking the flag
                    // sees the request as answered while the bind is still running.
                    callback.resultSent = true;
                    MethodChannel.Result channelResult = callback.result;
                    // boolToCode turns the bind outcome into the integer that Flutter receives;
                    // the integer is boxed because success takes an Object.
                    int bound = WifiScanUtilsKt.boolToCode(callback.connectivityManager.bindProcessToNetwork(network));
                    channelResult.success(new Integer(bound));
                } else {
                    try {
                        boolean setProcessDefaultNetwork = ConnectivityManager.setProcessDefaultNetwork(network);
                        // Set only after setProcessDefaultNetwork returns; if it throws, the catch
                        // sets the flag instead, so the flag is true before either reply.
                        callback.resultSent = true;
                        MethodChannel.Result channelResult = callback.result;
                        int bound = WifiScanUtilsKt.boolToCode(setProcessDefaultNetwork);
                        channelResult.success(new Integer(bound));
                    } catch (IllegalStateException e) {
                        callback.resultSent = true;
                        // The caught exception itself goes to Flutter as the error details.
                        callback.result.error("\u5f3a\u5236\u4f7f\u7528Wi-Fi\u5931\u8d25",
                                "ConnectivityManager.setProcessDefaultNetwork(network) fail", e);
                    }
                }
                return unit;
            }

            @Override
            public final Object k(Object state) {
                i.g1(state);
                Log.d("FlutterWifiPlugin", "UseWifiCallback.onAvailable " + String.valueOf(network));
                WifiBindCallback callback = WifiBindCallback.this;
                if (callback.resultSent) return Unit.INSTANCE;
                callback.connectivityManager.unregisterNetworkCallback(callback);
                if (Build.VERSION.SDK_INT >= 23) {
                    WifiBindCallback owner = WifiBindCallback.this;
                    owner.resultSent = true;
                    MethodChannel.Result channelResult = owner.result;
                    int bound = WifiScanUtilsKt.boolToCode(owner.connectivityManager.bindProcessToNetwork(network));
                    channelResult.success(new Integer(bound));
                } else {
                    try {
                        boolean setProcessDefaultNetwork = ConnectivityManager.setProcessDefaultNetwork(network);
                        WifiBindCallback owner = WifiBindCallback.this;
                        owner.resultSent = true;
                        MethodChannel.Result channelResult = owner.result;
                        int bound = WifiScanUtilsKt.boolToCode(setProcessDefaultNetwork);
                        channelResult.success(new Integer(bound));
                    } catch (IllegalStateException e) {
                        WifiBindCallback owner = WifiBindCallback.this;
                        owner.resultSent = true;
                        owner.result.error("\u5f3a\u5236\u4f7f\u7528Wi-Fi\u5931\u8d25",
                                "ConnectivityManager.setProcessDefaultNetwork(network) fail", e);
                    }
                }
                return Unit.INSTANCE;
            }

            public OnAvailableTask(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> b(Object scopeValue, kotlin.coroutines.Continuation<?> completion) {
                j.f(completion, "completion");
                OnAvailableTask task = new OnAvailableTask(completion);
                task.scope = (CoroutineScope) scopeValue;
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) task;
            }
        }
        // The launched task carries a null completion; replies happen only inside the task body.
        i.l0(globalScope, l.b, null, new OnAvailableTask(null), 2, null);
    }

    @Override
    public void onUnavailable() {
        x0_2 globalScope = x0_2.a;
        CoroutineDispatcher dispatcher = l0.a;
        // Reports code 2 to Flutter when no network became available.
        @b1.q.k.a.e_2(c = "tech.velvivan.flutter_wifi.UseWifiCallback$onUnavailable$1", f = "ForceUseWifi.kt", l = {}, m = "invokeSuspend")
        final class OnUnavailableTask extends b1.q.k.a.h implements p<Object, Object, Object> {
            public CoroutineScope scope;

            @Override
            public final Object g(Object scopeValue, Object completionValue) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionValue;
                j.f(completion, "completion");
                WifiBindCallback callback = WifiBindCallback.this;
                completion.getContext();
                CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                Unit unit = Unit.INSTANCE;
                i.g1(unit);
                Log.d("FlutterWifiPlugin", "UseWifiCallback.onUnavailable");
                // Unlike the available path, neither a resultSent check nor an unregister comes
                // before this reply.
                callback.resultSent = true;
                callback.result.success(new Integer(2));
                return unit;
            }

            @Override
            public final Object k(Object state) {
                i.g1(state);
                Log.d("FlutterWifiPlugin", "UseWifiCallback.onUnavailable");
                WifiBindCallback callback = WifiBindCallback.this;
                callback.resultSent = true;
                callback.result.success(new Integer(2));
                return Unit.INSTANCE;
            }

            public OnUnavailableTask(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> b(Object scopeValue, kotlin.coroutines.Continuation<?> completion) {
                j.f(completion, "completion");
                OnUnavailableTask task = new OnUnavailableTask(completion);
                task.scope = (CoroutineScope) scopeValue;
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) task;
            }
        }
        // Launched the same way as the available task.
        i.l0(globalScope, l.b, null, new OnUnavailableTask(null), 2, null);
    }
}
