/*
 * Contract for a device-facing service: callers bind, register and unbind with a Context, drive it
 * with start, pause and stop, and send string commands.
 */
package app.training.api;

import android.content.Context;
import android.os.RemoteException;

import b1.m;
import b1.t.b.a;

public interface DeviceService {
    boolean isConnected();

    void setListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener);

    void setCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback);

    /**
     * RemoteException is checked, so every caller must handle a failed cross-process call.
     */
    void sendCommand(String command) throws RemoteException;

    void setEnabled(boolean enabled);

    void register(Context activity);

    void start();

    void stop();

    void pause();

    void bind(Context activity);

    void unbind(Context activity);
}
