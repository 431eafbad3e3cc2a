/*
 * Controls a text-to-speech service reached through Android's service binding and exposes it as a
 * DeviceService. A lazily created TtsConnection stores the bound TtsInterface in service. start,
 * stop, pause and sendCommand forward to that interface, and do nothing while it is null. The
 * enabled flag lives in shared preferences under key_tts_status. Errors from binding, unbinding,
 * start, stop and pause go to y0.o.a.i.D instead of reaching the caller.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import kotlin.Pair;
import b1.m;
import b1.t.c.j;

import app.storage.prefs.PrefsHelper;
import app.di.AppPreferences;
import app.domain.AppRepository;
import app.training.api.DeviceService;

import tech.velvivan.jalrivia.tts.TtsInternalService;

public final class TtsManager implements DeviceService {
    public final AppRepository repository;
    /**
     * ConnectionProvider creates this on first use. The same connection object serves both
     * bindService and unbindService, and Android matches an unbind to its bind by that object.
     */
    public final kotlin.Lazy connection$delegate;
    public TtsInterface service;
    public kotlin.jvm.functions.Function0 onUnbound;
    public kotlin.jvm.functions.Function0 onConnected;

    @Override
    public boolean isConnected() {
        // Returns the stored enabled flag, which defaults to false. It reflects setEnabled, not
        // whether a binding is live.
        return PrefsHelper.getBoolean(this.repository.sharedPreferences, "key_tts_status", false, 2, null);
    }

    // Unbinds from the TTS service and runs the unbind callback.
    @Override
    public void bind(Context context) {
        j.e(context, "context");
        try {
            // unbindService throws IllegalArgumentException when this connection is not bound, and
            // the catch then skips onUnbound.
            context.unbindService((ServiceConnection) this.connection$delegate.getValue());
            this.onUnbound.invoke();
        } catch (Throwable e) {
            y0.o.a.i.D(e);
        }
    }

    // Binds to the TTS service, creating it if needed.
    @Override
    public void unbind(Context context) {
        j.e(context, "context");
        try {
            Intent intent = e1.a.a.b.a.a(context, TtsInternalService.class, new Pair[0]);
            // Flag 1 is Context.BIND_AUTO_CREATE. service and onConnected take effect later, when
            // TtsConnection.onServiceConnected runs.
            context.bindService(intent, (ServiceConnection) this.connection$delegate.getValue(), 1);
        } catch (Throwable e) {
            y0.o.a.i.D(e);
        }
    }

    @Override
    public void setEnabled(boolean z) {
        AppPreferences appPreferences = this.repository.sharedPreferences;
        appPreferences.putBoolean("key_tts_status", z);
    }

    public TtsManager(AppRepository appRepository) {
        j.e(appRepository, "appRepository");
        this.connection$delegate = y0.o.a.i.n0(new ConnectionProvider(this));
        // Both defaults do nothing but return m.a, so each callback can be invoked before a real
        // one is set.
        this.onConnected = UnitAction.emptyOnUnbound;
        this.onUnbound = UnitAction.emptyOnConnected;
        this.repository = appRepository;
    }

    @Override
    public void stop() {
        try {
            TtsInterface ttsInterface = this.service;
            if (ttsInterface != null) {
                ttsInterface.stop();
            }
        } catch (Throwable e) {
            y0.o.a.i.D(e);
        }
    }

    @Override
    public void start() {
        try {
            TtsInterface ttsInterface = this.service;
            if (ttsInterface != null) {
                ttsInterface.start();
            }
        } catch (Throwable e) {
            y0.o.a.i.D(e);
        }
    }

    @Override
    public void pause() {
        try {
            TtsInterface ttsInterface = this.service;
            if (ttsInterface != null) {
                ttsInterface.pause();
            }
        } catch (Throwable e) {
            y0.o.a.i.D(e);
        }
    }

    @Override
    public void sendCommand(String str) throws RemoteException {
        j.e(str, "text");
        // Unlike the other commands, a RemoteException from speak reaches the caller.
        TtsInterface ttsInterface = this.service;
        if (ttsInterface != null) {
            ttsInterface.speak(str);
        }
    }

    @Override
    public void setListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        j.e(listener, "<set-?>");
        // setListener replaces the callback run after unbinding, and setCallback replaces the one
        // run on connect.
        this.onUnbound = listener;
    }

    // Stops the TTS service, then unbinds from it.
    @Override
    public void register(Context context) {
        j.e(context, "context");
        try {
            context.stopService(e1.a.a.b.a.a(context, TtsInternalService.class, new Pair[0]));
            bind(context);
        } catch (Throwable e) {
            y0.o.a.i.D(e);
        }
    }

    @Override
    public void setCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        j.e(callback, "<set-?>");
        this.onConnected = callback;
    }

}
