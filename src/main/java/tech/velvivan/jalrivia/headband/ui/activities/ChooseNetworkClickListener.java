/*
 * One listener class serves three click targets of ChooseNetworkActivity, chosen by the kind
 * passed to the constructor. Kind 0 opens the network dropdown, kind 1 sends the typed network
 * name and password to the view model's wifiScanResult, and kind 2 calls connectNetwork, which
 * runs startWifiScan. The activity is held as Object and cast on each call, so it must be a
 * ChooseNetworkActivity.
 */
package tech.velvivan.jalrivia.headband.ui.activities;

import android.view.View;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.headband.viewmodels.ChooseNetworkViewModel;

import v.x.v_2;

public final class ChooseNetworkClickListener extends Lambda implements Function1 {
    public final int kind;
    public final Object activity;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                ChooseNetworkActivity.showNetworkDropdown((ChooseNetworkActivity) this.activity);
                return Unit.INSTANCE;
            case 1:
                View view2 = (View) obj;
                ChooseNetworkViewModel viewModel = ChooseNetworkActivity.getViewModel((ChooseNetworkActivity) this.activity);
                EditText networkText = (EditText) ((ChooseNetworkActivity) this.activity).findCachedView(R.id.edit_network);
                String network = v_2.a(networkText);
                EditText passwordText = (EditText) ((ChooseNetworkActivity) this.activity).findCachedView(R.id.edit_password);
                viewModel.wifiScanResult(network, v_2.a(passwordText));
                return Unit.INSTANCE;
            case 2:
                View view3 = (View) obj;
                ChooseNetworkActivity.connectNetwork((ChooseNetworkActivity) this.activity);
                return Unit.INSTANCE;
            default:
                // Any other kind throws a NullPointerException, since throw null raises one.
                throw null;
        }
    }

    /**
     * super(1) records an arity of one; the argument is the clicked view, which no branch uses.
     */
    public ChooseNetworkClickListener(int i, Object obj) {
        super(1);
        this.kind = i;
        this.activity = obj;
    }
}
