/*
 * Bridges a Wi-Fi scan broadcast back into a suspended coroutine: it unregisters the receiver held
 * in receiverRef and resumes the continuation with WifiManager's scan results.
 */
package plugin.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class WifiScanReceiver extends BroadcastReceiver {
    /**
     * Read when the broadcast arrives, so the caller may store the receiver here after creating
     * it; a null element skips unregistering.
     */
    public final Ref.ObjectRef receiverRef;
    public final Continuation continuation;
    public final WifiManager wifiManager;

    public WifiScanReceiver(Ref.ObjectRef receiverRef,
                            Continuation continuation,
                            WifiManager wifiManager) {
        this.receiverRef = receiverRef;
        this.continuation = continuation;
        this.wifiManager = wifiManager;
    }

    // Unregisters the referenced receiver and resumes the waiting coroutine with the scan results.
    @Override
    public void onReceive(Context context, Intent intent) {
        BroadcastReceiver wifiReceiver = (BroadcastReceiver) receiverRef.element;
        if (wifiReceiver != null && context != null) {
            context.unregisterReceiver(wifiReceiver);
        }
        // A continuation may be resumed only once; unregistering first keeps a later broadcast
        // from resuming it again when the referenced receiver is this one.
        continuation.resumeWith(wifiManager.getScanResults());
    }
}
