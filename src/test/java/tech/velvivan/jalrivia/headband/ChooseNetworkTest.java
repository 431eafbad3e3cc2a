/*
 * Checks that the headband network picker fills its field from a Wi-Fi scan and then gives up
 * after repeated failed connection tests. The test grants location permissions, feeds two scan
 * results to the shadow WifiManager and builds the page. It then broadcasts that scan results are
 * ready, picks the second network, enters a password and lets paused-looper time run through three
 * attempts before checking the toast and the view model.
 */
package tech.velvivan.jalrivia.headband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.headband.ui.activities.ChooseNetworkActivity;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;

/** ChooseNetworkActivity: the headband's Wi-Fi picked from a scan, and its password tested by joining it. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChooseNetworkTest {
    @Test
    public void picksAScannedNetworkAndGivesUpAfterThreeFailedTests() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android gives out Wi-Fi scan results only to apps with location permission, so the
        // permission is granted before the page is built.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(List.of(network("教室-5G"), network("办公室")));
        ChooseNetworkActivity page = Robolectric.buildActivity(ChooseNetworkActivity.class).setup().get();
        // The page shows its popup only after this broadcast reaches it and the idle runs its
        // receiver.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(100);
        assertTrue(page.getNetworkPopupWindow().isShowing());
        RecyclerView list = (RecyclerView) page.getNetworkPopupWindow().getContentView();
        Drive.layOut(list);
        // Position 1 is the second scanned network.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("办公室", ((EditText) page.findViewById(R.id.edit_network)).getText().toString());
        assertFalse(page.getNetworkPopupWindow().isShowing());

        ((EditText) page.findViewById(R.id.edit_password)).setText("12345678");
        page.findViewById(R.id.btn_next).performClick();
        // Pressing next adds a configured network; WifiConfiguration stores an ASCII passphrase
        // wrapped in double quotes.
        assertEquals("\"12345678\"", wifi.getConfiguredNetworks().get(0).preSharedKey);
        idle(3100);
        // After about the first three seconds the view model's password value reads 1.
        assertEquals(Integer.valueOf(1), page.getChooseNetworkViewModel().getPassword().getValue());
        idle(6200); // the page tests it again twice, then gives up
        // After the further attempts the page shows the cannot-connect toast and clears its
        // testing flag.
        assertEquals(page.getString(R.string.hb_cannot_connect_to_wifi), ShadowToast.getTextOfLatestToast());
        assertFalse(page.getChooseNetworkViewModel().isTestingConnection().getValue());
    }

    private static ScanResult network(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // The last digit is the SSID's length, so the two networks differ: the first name has 5
        // characters (…:05) and the second has 3 (…:03); this holds only while names are shorter
        // than ten characters.
        result.BSSID = "02:00:00:00:00:0" + ssid.length();
        // Marks each scanned network as WPA2 personal, which is what makes a password field apply.
        result.capabilities = "[WPA2-PSK-CCMP]";
        return result;
    }
}
