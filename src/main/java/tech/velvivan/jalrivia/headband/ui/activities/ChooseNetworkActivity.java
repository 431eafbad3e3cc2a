/*
 * Lets the user pick a Wi-Fi network and type its password, then passes both to
 * ChooseNetworkViewModel.wifiScanResult. onResume registers a receiver for scan-result and
 * state-change broadcasts, which onPause unregisters, and on API 23 and later checks location
 * permission before startWifiScan hands the turn-on-location prompt to the view model. Scan
 * results fill a dropdown popup under the network field, Boolean flags from the view model call
 * showLoading or dismissLoading, and an Integer value decides whether to retry the connection or
 * give up. The constructor creates the popup and the receiver through factory functions and builds
 * the location prompt.
 */
package tech.velvivan.jalrivia.headband.ui.activities;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.base.BaseActivity;
import tech.velvivan.base.dialog.CommonDialog;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.headband.ui.widgets.NetworkPopupWindow;
import tech.velvivan.jalrivia.headband.ui.widgets.adapters.NetworkListAdapter;
import tech.velvivan.jalrivia.headband.viewmodels.ChooseNetworkViewModel;

import unnamed.LocationPermissionAction;

import v.x.v_2;

import y.t.f_2;

public final class ChooseNetworkActivity extends BaseActivity {
    /**
     * Vertical gap between the network field and its dropdown, computed once by v_2.c from 10F.
     */
    public static final int dropdownOffsetPx;
    public HashMap findViewCache;
    public final Lazy chooseNetworkViewModel = v_2.a(new ChooseNetworkViewModelInitializer(this, null, null));
    public final Lazy networkPopupWindow;
    /**
     * Shows a dialog asking to turn on location, with LocationSettingsAction as its action;
     * startWifiScan passes it to the view model on each call.
     */
    public final Function0<Unit> turnOnLocationAction;
    public final Lazy wifiScanReceiver;

    static {
        dropdownOffsetPx = v_2.c(10.0F);
    }

    public static final void stopScanningState(ChooseNetworkActivity activity) {
        // Called when the error flag delivers true, so the scanning flag is reset to false.
        activity.getChooseNetworkViewModel().isScanningWifi().setValue(Boolean.valueOf(false));
    }

    /**
     * Turns the arrow icon to 180 degrees and shows the popup under the network field, moved down
     * by dropdownOffsetPx; the dismiss listener set in onCreate turns the icon back to 0.
     */
    public static final void showNetworkDropdown(ChooseNetworkActivity activity) {
        ((ImageView) activity.findCachedView(R.id.img_dropdown)).animate().rotation(180.0F);
        // 8388691 = Gravity.BOTTOM | Gravity.START
        activity.getNetworkPopupWindow().showAsDropDown((EditText) activity.findCachedView(R.id.edit_network), 0,
                dropdownOffsetPx, 8388691);
    }

    @Override
    public void onPause() {
        // This is the same receiver that onResume registers, so each pause unregisters what the
        // matching resume registered.
        Lazy receiver = wifiScanReceiver;
        unregisterReceiver((BroadcastReceiver) receiver.getValue());
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 90 is the request code that onResume passes to requestPermissions; any other code is
        // left to the base class.
        if (requestCode != 90) {
            return;
        }
        int length = grantResults.length;
        // An empty result, as when the request is interrupted, falls through to finish.
        if (length != 0) {
            if (grantResults.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            // Only the first entry, coarse location, is checked; 0 is PERMISSION_GRANTED, so a
            // grant starts the scan and a denial closes the screen.
            if (grantResults[0] == 0) {
                startWifiScan();
                return;
            }
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both actions are watched, so the receiver hears new scan results and Wi-Fi state changes
        // while the screen is resumed.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.SCAN_RESULTS");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        Lazy receiver = wifiScanReceiver;
        registerReceiver((BroadcastReceiver) receiver.getValue(), filter);
        if (Build.VERSION.SDK_INT >= 23) {
            // With both location permissions granted, the scan starts at once.
            if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0
                    && checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
                startWifiScan();
            } else if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
                    && !shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                // When neither permission calls for a rationale, both are requested together with
                // code 90, which onRequestPermissionsResult answers.
                requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"}, 90);
            } else {
                // Otherwise a dialog explains why location is needed, with
                // LocationPermissionAction kinds 0 and 1 as its two actions.
                new CommonDialog(this, null, R.string.hb_location_permission_explanation, 0, 0,
                        new LocationPermissionAction(0, this), new LocationPermissionAction(1, this), true, 26).show();
            }
        }
    }

    public ChooseNetworkActivity() {
        final class NetworkPopupFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new NetworkPopupWindow(ChooseNetworkActivity.this, new NetworkItemClickListener(ChooseNetworkActivity.this));
            }

            public NetworkPopupFactory() {
                super(0);
            }
        }
        // The popup factory gives the popup a NetworkItemClickListener bound to this activity.
        networkPopupWindow = v_2.a(new NetworkPopupFactory());
        final class TurnOnLocationPrompt extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                new CommonDialog(ChooseNetworkActivity.this, null, R.string.base_turn_on_location_dialog_message, 0, 0,
                        new LocationSettingsAction(ChooseNetworkActivity.this), null, false, 90).show();
                return Unit.INSTANCE;
            }

            public TurnOnLocationPrompt() {
                super(0);
            }
        }
        turnOnLocationAction = new TurnOnLocationPrompt();
        final class WifiScanReceiverFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new WifiScanReceiver(ChooseNetworkActivity.this);
            }

            public WifiScanReceiverFactory() {
                super(0);
            }
        }
        // The receiver factory binds a WifiScanReceiver to this activity; onResume and onPause
        // both read it through getValue.
        wifiScanReceiver = v_2.a(new WifiScanReceiverFactory());
    }

    public static final void onConnectionIdle(ChooseNetworkActivity activity) {
        activity.dismissLoading();
    }

    public static final ChooseNetworkViewModel getViewModel(ChooseNetworkActivity activity) {
        return activity.getChooseNetworkViewModel();
    }

    public static final NetworkPopupWindow getNetworkPopup(ChooseNetworkActivity activity) {
        return activity.getNetworkPopupWindow();
    }

    /**
     * Only calls startWifiScan, so the refresh link takes the same path as a granted permission.
     */
    public static final void connectNetwork(ChooseNetworkActivity activity) {
        activity.startWifiScan();
    }

    public static final void onConnectionStarted(ChooseNetworkActivity activity) {
        activity.showLoading();
    }

    public final ChooseNetworkViewModel getChooseNetworkViewModel() {
        Lazy lazy = this.chooseNetworkViewModel;
        return (ChooseNetworkViewModel) lazy.getValue();
    }

    public final NetworkPopupWindow getNetworkPopupWindow() {
        Lazy lazy = networkPopupWindow;
        return (NetworkPopupWindow) lazy.getValue();
    }

    public final void startWifiScan() {
        // Hands turnOnLocationAction to handleLocationService; the prompt dialog appears only if
        // that call invokes it.
        getChooseNetworkViewModel().handleLocationService(turnOnLocationAction);
    }

    public View findCachedView(int id) {
        // Created on first use and keyed by the autoboxed id; no root check is needed because
        // findViewById searches the activity's window.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            // A null lookup is cached but still misses on get, so it is retried on the next call.
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findCachedView call, or the lookups would return
        // null.
        setContentView(R.layout.hb_activity_choose_network);
        setupActionBar();
        TextView networkView = (EditText) findCachedView(R.id.edit_network);
        // Kind 0: tapping the network field opens the dropdown.
        v_2.a(networkView, new ChooseNetworkClickListener(0, this));
        networkView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Button button = (Button) ChooseNetworkActivity.this.findCachedView(R.id.btn_next);
                // Next is enabled only when the text is non-null and f_2.b returns false for it.
                button.setEnabled(!(editable == null || f_2.b(editable)));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        getNetworkPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                ((ImageView) ChooseNetworkActivity.this.findCachedView(R.id.img_dropdown)).animate().rotation(0.0F);
            }
        });
        Button nextButton = (Button) findCachedView(R.id.btn_next);
        // Kind 1: Next sends the typed network name and password to wifiScanResult.
        v_2.a(nextButton, new ChooseNetworkClickListener(1, this));
        AppCompatTextView refreshView = (AppCompatTextView) findCachedView(R.id.text_refresh);
        // Kind 2: the refresh link calls connectNetwork, which starts a new scan.
        v_2.a(refreshView, new ChooseNetworkClickListener(2, this));
        final class ScanFailedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                Boolean scanFailed = (Boolean) value;
                if (scanFailed) {
                    ChooseNetworkActivity.stopScanningState(ChooseNetworkActivity.this);
                }
                return Unit.INSTANCE;
            }

            public ScanFailedHandler() {
                super(1);
            }
        }
        // The handler resets the scanning flag whenever getError delivers true; false is ignored.
        v_2.a(getChooseNetworkViewModel().getError(), this, null, null, null, null, new ScanFailedHandler(), 30);
        // Kind 0 ties the connection-testing flag to showLoading and dismissLoading.
        getChooseNetworkViewModel().isTestingConnection().observe(this, new ConnectionStateObserver(0, this));
        getChooseNetworkViewModel().getPassword().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Values below 3 retry with the current field contents, so 0, 1 and 2 each call
                // wifiScanResult again; at 3 or more, testing stops and the cannot-connect string
                // goes to v_2.a.
                if (((Integer) value).intValue() < 3) {
                    ChooseNetworkViewModel viewModel = ChooseNetworkActivity.getViewModel(ChooseNetworkActivity.this);
                    EditText networkText = (EditText) ChooseNetworkActivity.this.findCachedView(R.id.edit_network);
                    String network = v_2.a(networkText);
                    EditText passwordText = (EditText) ChooseNetworkActivity.this.findCachedView(R.id.edit_password);
                    viewModel.wifiScanResult(network, v_2.a(passwordText));
                } else {
                    ChooseNetworkActivity.getViewModel(ChooseNetworkActivity.this).isTestingConnection()
                            .setValue(Boolean.valueOf(false));
                    v_2.a(ChooseNetworkActivity.this, R.string.hb_cannot_connect_to_wifi, false, 2);
                }
            }
        });
        getChooseNetworkViewModel().getScanResults().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                List list = (List) value;
                w.i.a.b.a("Scan results: " + list);
                // An empty list leaves the adapter's old items and the popup state unchanged.
                if (!list.isEmpty()) {
                    NetworkListAdapter adapter = ChooseNetworkActivity.getNetworkPopup(ChooseNetworkActivity.this)
                            .getAdapter();
                    // The adapter's list is replaced, not merged, before notifyDataSetChanged
                    // redraws it.
                    adapter.items = list;
                    adapter.notifyDataSetChanged();
                    // The dropdown opens only if it is not already showing, so repeated results
                    // just refresh it.
                    if (!ChooseNetworkActivity.this.getNetworkPopupWindow().isShowing()) {
                        ChooseNetworkActivity.showNetworkDropdown(ChooseNetworkActivity.this);
                    }
                }
            }
        });
        // Kind 1 ties the scanning flag to the same calls, so either flag turning false calls
        // dismissLoading.
        getChooseNetworkViewModel().isScanningWifi().observe(this, new ConnectionStateObserver(1, this));
    }
}
