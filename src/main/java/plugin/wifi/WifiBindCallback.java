package plugin.wifi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.util.Log;

import app.core.training.Booleans;

import b1.m;
import b1.t.b.p;
import b1.t.c.j;

import io.flutter.plugin.common.MethodChannel;

import app.threads.context.l;
import t0.a.a0;
import t0.a.l0;
import t0.a.x0_2;
import t0.a.y;

import y0.o.a.i;

/**
 * Moves the process onto the network that becomes available and answers the Flutter result from
 * onAvailable or onUnavailable.
 */
public final class WifiBindCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Set to true just before every reply, success or error. No path here sets it back to false.
     */
    public boolean resultSent = false;

    public final MethodChannel.Result result;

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
        y dispatcher = l0.a;
        // Binds the process to the available network on the main dispatcher and reports the outcome.
        @b1.q.k.a.e_2(c = "tech.velvivan.flutter_wifi.UseWifiCallback$onAvailable$1", f = "ForceUseWifi.kt", l = {}, m = "invokeSuspend")
        final class OnAvailableTask extends b1.q.k.a.h implements p {
            public a0 scope;

            // Same body as k. Change both together, or the two paths will answer differently.
            @Override
            public final Object g(Object scopeValue, Object completionValue) {
                b1.q.d completion = (b1.q.d) completionValue;
                j.f(completion, "completion");
                WifiBindCallback callback = WifiBindCallback.this;
                completion.getContext();
                a0 coroutineScope = (a0) scopeValue;
                m unit = m.a;
                i.g1(unit);
                Log.d("FlutterWifiPlugin", "UseWifiCallback.onAvailable " + network);
                // Unregistering first stops further onAvailable calls for this request, so the
                // result is not answered a second time.
                callback.connectivityManager.unregisterNetworkCallback(callback);
                // bindProcessToNetwork exists from API 23 on. Older releases fall back to the
                // static setProcessDefaultNetwork.
                if (Build.VERSION.SDK_INT >= 23) {
                    callback.resultSent = true;
                    MethodChannel.Result channelResult = callback.result;
                    // The boolean bind outcome goes back to Flutter as an Integer.
                    int bound = Booleans.toInt(callback.connectivityManager.bindProcessToNetwork(network));
                    channelResult.success(new Integer(bound));
                } else {
                    try {
                        boolean setProcessDefaultNetwork = ConnectivityManager.setProcessDefaultNetwork(network);
                        callback.resultSent = true;
                        MethodChannel.Result channelResult = callback.result;
                        int bound = Booleans.toInt(setProcessDefaultNetwork);
                        channelResult.success(new Integer(bound));
                    } catch (IllegalStateException e) {
                        callback.resultSent = true;
                        callback.result.error("\u5f3a\u5236\u4f7f\u7528Wi-Fi\u5931\u8d25",
                                "ConnectivityManager.setProcessDefaultNetwork(network) fail", e);
                    }
                }
                return unit;
            }

            // Mirrors g line for line, including the API 23 split and the error reply. Keep them
            // identical.
            @Override
            public final Object k(Object state) {
                i.g1(state);
                Log.d("FlutterWifiPlugin", "UseWifiCallback.onAvailable " + String.valueOf(network));
                WifiBindCallback callback = WifiBindCallback.this;
                callback.connectivityManager.unregisterNetworkCallback(callback);
                if (Build.VERSION.SDK_INT >= 23) {
                    WifiBindCallback owner = WifiBindCallback.this;
                    owner.resultSent = true;
                    MethodChannel.Result channelResult = owner.result;
                    int bound = Booleans.toInt(owner.connectivityManager.bindProcessToNetwork(network));
                    channelResult.success(new Integer(bound));
                } else {
                    try {
                        boolean setProcessDefaultNetwork = ConnectivityManager.setProcessDefaultNetwork(network);
                        WifiBindCallback owner = WifiBindCallback.this;
                        owner.resultSent = true;
                        MethodChannel.Result channelResult = owner.result;
                        int bound = Booleans.toInt(setProcessDefaultNetwork);
                        channelResult.success(new Integer(bound));
                    } catch (IllegalStateException e) {
                        WifiBindCallback owner = WifiBindCallback.this;
                        owner.resultSent = true;
                        owner.result.error("\u5f3a\u5236\u4f7f\u7528Wi-Fi\u5931\u8d25",
                                "ConnectivityManager.setProcessDefaultNetwork(network) fail", e);
                    }
                }
                return m.a;
            }

            public OnAvailableTask(b1.q.d completion) {
                super(2, completion);
            }

            // Each call creates a new task bound to the given completion and stores scopeValue as
            // its scope, so no task instance is reused.
            @Override
            public final b1.q.d<m> b(Object scopeValue, b1.q.d<?> completion) {
                j.f(completion, "completion");
                OnAvailableTask task = new OnAvailableTask(completion);
                task.scope = (a0) scopeValue;
                return (b1.q.d<m>) (b1.q.d) task;
            }
        }
        i.l0(globalScope, l.b, null, new OnAvailableTask(null), 2, null);
    }

    @Override
    public void onUnavailable() {
        x0_2 globalScope = x0_2.a;
        y dispatcher = l0.a;
        // Reports code 2 to Flutter when no network became available.
        @b1.q.k.a.e_2(c = "tech.velvivan.flutter_wifi.UseWifiCallback$onUnavailable$1", f = "ForceUseWifi.kt", l = {}, m = "invokeSuspend")
        final class OnUnavailableTask extends b1.q.k.a.h implements p {
            public a0 scope;

            // Same body as k: log, mark resultSent, reply 2.
            @Override
            public final Object g(Object scopeValue, Object completionValue) {
                b1.q.d completion = (b1.q.d) completionValue;
                j.f(completion, "completion");
                WifiBindCallback callback = WifiBindCallback.this;
                completion.getContext();
                a0 coroutineScope = (a0) scopeValue;
                m unit = m.a;
                i.g1(unit);
                Log.d("FlutterWifiPlugin", "UseWifiCallback.onUnavailable");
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
                return m.a;
            }

            public OnUnavailableTask(b1.q.d completion) {
                super(2, completion);
            }

            @Override
            public final b1.q.d<m> b(Object scopeValue, b1.q.d<?> completion) {
                j.f(completion, "completion");
                OnUnavailableTask task = new OnUnavailableTask(completion);
                task.scope = (a0) scopeValue;
                return (b1.q.d<m>) (b1.q.d) task;
            }
        }
        i.l0(globalScope, l.b, null, new OnUnavailableTask(null), 2, null);
    }
}
