/*
 * Service connection that gives the bound TTS binder to the owning TtsManager. On connect it
 * stores a TtsInterface in the manager's service field and then runs the manager's onConnected
 * callback. Disconnection is only logged, and service keeps its last value.
 */
package app.tts;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import y0.l.a.g;

public final class TtsConnection implements ServiceConnection {
    public final ConnectionProvider factory;

    public TtsConnection(ConnectionProvider factory){
        this.factory=factory;
    }
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        g.a("BaseActivity, onServiceConnected");
        TtsManager ttsManager = factory.getOuter();
        int defaultImplCode = TtsInterface.TtsStub.DEFAULT_IMPL_CODE;
        IInterface localInterface;
        // If the binder lives in this process, queryLocalInterface returns the stub itself and
        // calls skip parceling; otherwise a Proxy wraps the binder. A null binder sets service to
        // null.
        TtsInterface ttsInterface = iBinder == null ? null : ((localInterface = iBinder.queryLocalInterface("tech.velvivan.jalrivia.tts.TtsInterface")) != null && localInterface instanceof TtsInterface ? (TtsInterface)localInterface : new TtsInterface.TtsStub.Proxy(iBinder));
        ttsManager.service = ttsInterface;
        this.factory.getOuter().onConnected.invoke();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        g.a("BaseActivity, onServiceDisconnected");
    }
}
