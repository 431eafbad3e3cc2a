/*
 * Robolectric tests of the headband screens, run against a backend that each test starts fresh
 * with one logged-in student account. The first test reaches the Flutter headband page from the
 * settings list and checks that its mask depends on the user's school. The other tests act as the
 * Dart side of the cached "flutter_engine_headband" engine, calling its native method channels and
 * checking the pages and plug-ins that answer. A call's reply arrives through a one-element array
 * that the tests poll.
 */
package tech.velvivan.jalrivia.headband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.next;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The headband screens: /headband/main (the Flutter page of the headband) from the settings' MY_BAND, and the native info page /headband/info. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HeadbandTest {
    /**
     * Created in logIn before each test and stopped in tearDown. Tests edit its users map to
     * change what the app loads next.
     */
    private BackendServer backend;

    @Before
    public void logIn() throws Exception {
        backend = Drive.startBackend();
        // School "1" is registered here so that the first test can later set the user's schoolId
        // to "1" and point at a school that exists.
        backend.schools.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\"}").getAsJsonObject());
        backend.addUser("xiaoming", "pupil123", "STUDENT", "小明");
        // The account must be added to the backend before the login that uses it.
        MainScreenTest.logIn("xiaoming", "pupil123");
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void myBandShowsTheHeadbandEngineMaskedUntilTheUserHasASchoolsHeadbands() throws Exception {
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        idle(100);
        RecyclerView menu = main.findViewById(R.id.list_focus_menu);
        // The settings tab is the last position of the main menu. Its fragment is then looked up
        // by the tag "f" plus that same position.
        int mine = menu.getAdapter().getItemCount() - 1;
        menu.findViewHolderForAdapterPosition(mine).itemView.performClick();
        idle(300);
        Fragment settings = main.getSupportFragmentManager().findFragmentByTag("f" + mine);
        RecyclerView list = settings.requireView().findViewById(R.id.list_preference);
        String myBand = RuntimeEnvironment.getApplication().getString(R.string.preference_title_my_band);
        // Only the rows that are laid out are checked, and every row whose title equals the
        // my-band string is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (myBand.equals(((TextView) list.getChildAt(i).findViewById(R.id.title_preference_item)).getText().toString())) list.getChildAt(i).performClick();
        }
        idle(100);
        // next() yields the intent that the click started, so the page is built the way the app
        // navigated to it.
        HeadbandInfoActivity page = Robolectric.buildActivity(HeadbandInfoActivity.class, next()).setup().get();
        // The page's Flutter fragment must run on the cached headband engine rather than an engine
        // of its own.
        assertSame(FlutterEngineCache.getInstance().get("flutter_engine_headband"),
                ((FlutterFragment) page.getSupportFragmentManager().findFragmentByTag("flutter_fragment")).getFlutterEngine());
        View mask = page.findViewById(R.id.headband_mask);
        // The mask is checked only after the loading view is gone, once the page has finished
        // loading the user's data.
        until(() -> page.findViewById(R.id.headband_loading).getVisibility() == View.GONE);
        // the user has no school, so no school's headbands (no device type): the page is masked and a tap says so
        assertEquals(View.VISIBLE, mask.getVisibility());
        mask.performClick();
        assertEquals(page.getString(R.string.crimson_unavailable), ShadowToast.getTextOfLatestToast());

        backend.users.get("xiaoming").addProperty("schoolId", "1");
        // The second page is built without an intent. Its load sees the school that was set just
        // above.
        HeadbandInfoActivity again = Robolectric.buildActivity(HeadbandInfoActivity.class).setup().get();
        until(() -> again.findViewById(R.id.headband_loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, again.findViewById(R.id.headband_mask).getVisibility());
        // The back press travels through the Flutter page. At its root route the activity
        // finishes.
        again.onBackPressed(); // through the Flutter page, whose root route pops the activity
        org.junit.Assert.assertTrue(again.isFinishing());
    }

    @Test
    public void infoPageShowsTheReportedHeadbandAndUnpairsIt() throws Exception {
        // the headband's Dart side reports it, and has bound and connected a Focus1 headband through its plug-in
        fromDart("tech.velvivan.flutter_headband_sdk/headband", "setId", "Focus1-A");
        MainScreenTest.dart("headbandSn", "SN-0042");
        MainScreenTest.dart("headbandVersion", "2.1.0");
        MainScreenTest.dart("batteryLevel", "15");
        fromDart("tech.velvivan.flutter_headband_sdk/focus1", "bind", Map.of("mac", "AA:BB:CC", "name", "Focus1", "ip", "10.0.0.7"));
        fromDart("tech.velvivan.flutter_headband_sdk/focus1", "autoConnect", null);
        ARouter.getInstance().build("/headband/info").navigation();
        // This is the ui.activities class, fully qualified because the simple name
        // HeadbandInfoActivity resolves to this package's Flutter page.
        tech.velvivan.jalrivia.headband.ui.activities.HeadbandInfoActivity page = Robolectric.buildActivity(
                tech.velvivan.jalrivia.headband.ui.activities.HeadbandInfoActivity.class, next()).setup().get();
        assertEquals("Focus1-A", text(page, R.id.text_device_name));
        assertEquals("2.1.0", text(page, R.id.text_firmware));
        assertEquals("SN-0042", text(page, R.id.text_sn));
        assertEquals("15%", text(page, R.id.text_battery));
        // With the battery at 15, the percentage is drawn in the warning red.
        assertEquals(page.getColor(R.color.base_warningRed), ((TextView) page.findViewById(R.id.text_battery)).getCurrentTextColor());

        // The right-hand icon opens a confirmation dialog, and its positive button does the
        // unpairing. Afterwards the manager holds no headband and the app navigates to
        // MainActivity.
        page.findViewById(R.id.iv_right).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertNull(app.headband.fusi.HeadbandManager.instance.headband);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void wifiPluginAnswersTheDartSideAndAsksTheHeadbandPageForTheLocationPermission() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        assertEquals(true, fromDart("flutter_wifi", "setEnabled", Map.of("isEnable", false)));
        assertEquals(false, fromDart("flutter_wifi", "isEnabled", null));
        fromDart("flutter_wifi", "setEnabled", Map.of("isEnable", true));
        // no page shows the engine: no activity to ask for the permission
        assertEquals("error 没有定位权限", fromDart("flutter_wifi", "scanWifiList", null));

        // network() derives each BSSID from the SSID length. "教室-5G" has 5 characters and gets
        // ...:05, while "开放" has 2 and gets ...:02, so sorting by BSSID puts the open network
        // first.
        shadowOf(wifi).setScanResults(List.of(network("教室-5G", "[WPA2-PSK-CCMP]"), network("开放", "")));
        android.net.wifi.WifiInfo connection = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(connection).setSSID("教室-5G");
        // The connection's BSSID is built the same way, so it matches the classroom scan result
        // and that entry reports isConnected true.
        shadowOf(connection).setBSSID(network("教室-5G", "").BSSID);
        shadowOf(wifi).setConnectionInfo(connection); // the tablet is on the classroom's Wi-Fi
        HeadbandInfoActivity page = Robolectric.buildActivity(HeadbandInfoActivity.class).setup().get();
        Object[] answer = {null};
        // call is used instead of fromDart because the answer comes only after the permission is
        // granted, and fromDart would wait before the test could grant it.
        call("flutter_wifi", "scanWifiList", null, answer);
        idle(100);
        String permission = shadowOf(page).getLastRequestedPermission().requestedPermissions[0];
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // The scan made the page request a permission. The test grants it and replays the result
        // with grant code 0, which is PERMISSION_GRANTED.
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode, new String[] {permission}, new int[] {0});
        until(() -> answer[0] != null);
        List<?> networks = (List<?>) ((Map<?, ?>) answer[0]).get("wifiList");
        // by BSSID: the open one, then the classroom's (WPA, the one the tablet is on)
        assertEquals(1, ((Map<?, ?>) networks.get(0)).get("authenPosition"));
        assertEquals(Map.of("ssid", "教室-5G", "bssid", "02:00:00:00:00:05", "authenPosition", 3, "isConnected", true), networks.get(1));

        assertEquals(0, fromDart("flutter_wifi", "connect", Map.of("ssid", "教室-5G", "password", "12345678", "security", "WPA")));
        // Connecting with a WPA password stores the key as the configured network's preSharedKey,
        // wrapped in double quotes.
        assertEquals("\"12345678\"", wifi.getConfiguredNetworks().get(0).preSharedKey);
    }

    private static ScanResult network(String ssid, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // The BSSID's final digit is the SSID length, so SSIDs of different lengths get distinct
        // BSSIDs that sort in order of length.
        result.BSSID = "02:00:00:00:00:0" + ssid.length();
        result.capabilities = capabilities;
        return result;
    }

    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Blocking wrapper around call. It returns the first non-null answer, which is the result on
     * success, "error " plus the code on error, or "notImplemented".
     */
    private static Object fromDart(String channel, String method, Object arguments) throws InterruptedException {
        Object[] answer = {null};
        call(channel, method, arguments, answer);
        until(() -> answer[0] != null);
        return answer[0];
    }

    /**
     * Dispatches as though Dart had invoked the method on that channel of the cached headband
     * engine. The engine must already be in FlutterEngineCache under that key.
     */
    private static void call(String channel, String method, Object arguments, Object[] answer) {
        ((DartExecutor) FlutterEngineCache.getInstance().get("flutter_engine_headband").getDartExecutor())
                .callFromDart(channel, method, arguments, new MethodChannel.Result() {
                    public void success(Object result) { answer[0] = result; }
                    public void error(String code, String message, Object details) { answer[0] = "error " + code; }
                    public void notImplemented() { answer[0] = "notImplemented"; }
                });
    }
}
