/*
 * Turns each Boolean value from a LiveData into a call on the activity: true calls
 * onConnectionStarted, which runs showLoading, and false calls onConnectionIdle, which runs
 * dismissLoading. Kinds 0 and 1 behave the same; the activity registers kind 0 on
 * isTestingConnection and kind 1 on isScanningWifi, so either flag can show or dismiss loading. A
 * null value would throw when unboxed.
 */
package tech.velvivan.jalrivia.headband.ui.activities;

import androidx.lifecycle.Observer;

public final class ConnectionStateObserver<T> implements Observer {
    public final int kind;
    public final Object activity;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    ChooseNetworkActivity.onConnectionStarted((ChooseNetworkActivity) activity);
                    return;
                } else {
                    ChooseNetworkActivity.onConnectionIdle((ChooseNetworkActivity) activity);
                    return;
                }
            case 1:
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    ChooseNetworkActivity.onConnectionStarted((ChooseNetworkActivity) activity);
                    return;
                } else {
                    ChooseNetworkActivity.onConnectionIdle((ChooseNetworkActivity) activity);
                    return;
                }
            default:
                // An unknown kind throws a NullPointerException.
                throw null;
        }
    }

    public ConnectionStateObserver(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
