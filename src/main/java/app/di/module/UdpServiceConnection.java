/*
 * Gives ClassServiceManager a ServiceConnection to bind and unbind StudentUdpService with. Both
 * callbacks do nothing, so the bound IBinder is never kept.
 */
package app.di.module;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class UdpServiceConnection implements ServiceConnection {
    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName name, IBinder service) {
    }
}
