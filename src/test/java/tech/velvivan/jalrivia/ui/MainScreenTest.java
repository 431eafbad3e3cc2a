/*
 * Robolectric tests that drive the main activity against an in-process backend, with the looper
 * paused so that time only moves through idle and until. Before each test the backend is started
 * with one school, a teacher and a student, and the student is logged in; teacher tests log in
 * again over that session. Each test opens the main screen through the router and checks views,
 * started activities and services, and backend records. Some tests put dynamic proxies into
 * DataStore's static fields, and tearDown clears those fields again. The helpers logIn, dart and
 * get are also used by other test classes.
 */
package tech.velvivan.jalrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.ui.StartTest.preferences;
import static tech.velvivan.jalrivia.testing.Drive.routeTo;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.download.proxy.DownloadProgressDialog;
import app.download.proxy.VideoDownloadProxy;
import app.training.api.RecordStore;
import app.training.api.ServiceController;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.offline.DownloadRequest;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import java.lang.reflect.Field;
import java.util.Map;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tech.velvivan.base.exoplayer.VideoDownloadService;
import tech.velvivan.base.widget.norvotor.BaseNorvoTor;
import tech.velvivan.base.widget.norvotor.NorvoTorDrawable;
import tech.velvivan.componentbase.data.model.TrainingType;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.data.DataStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.ui.activity.MainActivity;
import tech.velvivan.jalrivia.ui.activity.SplashActivity;

/** The main screen /app/main and the start-up work of its view model. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenTest {
    /**
     * A fresh backend for each test: started in startBackend and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = tech.velvivan.jalrivia.testing.Drive.startBackend();
        // Both users get schoolId "1", which matches this key, so the main screen can show this
        // school's name.
        JsonObject school = JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\"}").getAsJsonObject();
        backend.schools.put("1", school);
        backend.addUser("13812345678", "secret123", "TEACHER", "王老师").addProperty("schoolId", "1");
        backend.addUser("xiaoming", "pupil123", "STUDENT", "小明").addProperty("schoolId", "1");
        // The student is the default session, so the menu has six entries unless a test logs in as
        // the teacher.
        logIn("xiaoming", "pupil123");
    }

    /** Logs in through the user service, as the login screen does; a teacher's main screen is in focus mode. */
    public static void logIn(String account, String password) throws Exception {
        // Looks the repository up in Koin by its Kotlin class, with no qualifier and no
        // parameters.
        user.domain.UserRepository users = org.koin.core.context.KoinContextHandler.INSTANCE.get()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(user.domain.UserRepository.class), null, null);
        // The lambda passes runBlocking's continuation to the suspend function login, so the call
        // blocks until the login has finished and its session is stored before the test goes on.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, done) -> users.login(account, password, done));
    }

    @After
    public void tearDown() throws Exception {
        // DataStore's fields are static and live for the whole process, so a proxy installed by
        // one test would otherwise still answer in the next.
        DataStore.answerCache = null;
        DataStore.userCache = null;
        tech.velvivan.jalrivia.testing.Drive.stopBackend(backend);
    }

    /** Stands for a feature page whose area is not built yet. */
    public static class PageTarget extends Fragment { }

    @Test
    public void mainOpensAfterLoginWithTheMenusTheSchoolAndThePages() throws Exception {
        // With the onboarding flag off, the splash chooses its route from the login state alone.
        preferences().putBoolean("KEY_SHOULD_LAUNCH_ONBOARDING", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 2.1 s is past the splash's delay: StartTest sees nothing started at 1.9 s and the next
        // screen at 2.1 s.
        idle(2_100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(500);
        RecyclerView menu = main.findViewById(R.id.list_focus_menu);
        // A student gets six menu entries; the teacher test below expects five.
        assertEquals(6, menu.getAdapter().getItemCount());
        assertEquals("测评", ((TextView) menu.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_menu_text)).getText().toString());
        assertEquals("实验小学", ((TextView) main.findViewById(R.id.tv_school_name)).getText().toString());
        // The class chip stays hidden for a student; the teacher test clicks it.
        assertEquals(View.GONE, main.findViewById(R.id.chip_class).getVisibility());
        ViewPager2 pager = main.findViewById(R.id.pager_main);
        // The path list has seven routes while the menu shows six entries, and page index follows
        // menu position: clicking entry 3 shows page 3, /evaluation/entry.
        assertEquals("[/promote/entry, /training/entry, /task/entry, /evaluation/entry, /report/entry, /preference/entry, /focusdata/growth_entry]",
                java.util.Arrays.toString(main.focusPathArray));
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(200);
        assertEquals(3, pager.getCurrentItem());
        // ViewPager2's fragment adapter tags each page fragment "f" followed by its item id, so
        // "f3" is the page the click selected.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f3") instanceof tech.velvivan.jalrivia.evaluation.ui.fragments.EvaluationMainFragment);
    }

    @Test
    public void theClassChipOpensClassManagement() throws Exception {
        // Replaces the student session from startBackend with the teacher's.
        logIn("13812345678", "secret123");
        MainActivity main = openMain();
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.list_focus_menu)).getAdapter().getItemCount());
        main.findViewById(R.id.chip_class).performClick();
        idle(100);
        assertEquals(tech.velvivan.jalrivia.classmanagement.ui.activity.ClassManagementActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFocusBallShowsTheHeadbandsAttention() throws Exception {
        MainActivity main = openMain();
        BaseNorvoTor ball = main.findViewById(R.id.focus_ball);
        // The headband must be reported as contacted before a focus value is sent; the ball should
        // then show 65.
        dart("headbandState", "contacted");
        dart("focus", "65");
        idle(100);
        assertEquals(65, ball.getAttention());
        // The ball's colour turns to the attention's level within its 1 s animation.
        NorvoTorDrawable drawable = (NorvoTorDrawable) ball.norvoTorDrawable$delegate.getValue();
        // 1.1 s covers the 1 s colour animation, so the animated colour has reached the target
        // colour.
        idle(1100);
        assertEquals(drawable.currentColor, drawable.animatedColor);
        ((RecyclerView) main.findViewById(R.id.list_focus_menu)).findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(100);
        assertEquals(View.VISIBLE, ball.getVisibility());
    }

    @Test
    public void inFocusModeTheBallFollowsTheLiveClassAndOpensItWhenTapped() throws Exception {
        logIn("13812345678", "secret123");
        // The proxy reports a running service whose count is 80 and whose postcard leads to
        // /liveclass/live_class; every other method returns null.
        DataStore.userCache = (ServiceController) Proxy.newProxyInstance(ServiceController.class.getClassLoader(), new Class<?>[] {ServiceController.class},
                (self, m, args) -> m.getName().equals("isRunning") ? (Object) true : m.getName().equals("getCount") ? new MutableLiveData<>(80)
                        : m.getName().equals("buildPostcard") ? ARouter.getInstance().build("/liveclass/live_class") : null);
        MainActivity main = openMain();
        BaseNorvoTor ball = main.findViewById(R.id.focus_ball);
        assertEquals(View.VISIBLE, ball.getVisibility());
        // In focus mode the ball takes its attention from the proxy's count of 80, not from the
        // headband.
        assertEquals(80, ball.getAttention());
        // Tapping the ball navigates the proxy's postcard, so the next started activity is the
        // live class.
        ball.performClick();
        idle(100);
        assertEquals(tech.velvivan.jalrivia.liveclass.ui.activities.LiveClassActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startUpWorkFetchesTheUserPreCachesTheVideosChecksTheVersionAndUploadsTheHeadband() throws Exception {
        // An empty nickname makes the start-up work open /user/profile, which is checked through
        // the route set up below.
        backend.users.get("xiaoming").addProperty("nickname", "");
        // Only a.mp4 and b.mp4 are expected to be requested: a.mp4 is listed twice but requested
        // once, and d.mp4, the empty url and the type-3 entry are not requested at all.
        backend.courseResources.put("1", resources(6, "a.mp4", 2, "b.mp4", 3, "c.png", 1, "", 2));
        backend.courseResources.put("2", resources(6, "a.mp4", 2));
        backend.courseResources.put("3", resources(5, "d.mp4", 2));
        // The backend serves bytes for just the two videos that are expected to download.
        backend.files.put("/course/video/a.mp4", new byte[] {1, 2, 3});
        backend.files.put("/course/video/b.mp4", new byte[] {4, 5});
        backend.changelogs.put("changelog_class.json", JsonParser.parseString("{\"versionNo\":2}").getAsJsonObject());
        // Installed before the screen opens so that the start-up version check reaches the proxy.
        List<JsonObject> versions = checksVersion();
        routeTo("/user/profile");
        MainActivity main = openMain();
        idle(100);
        assertEquals(tech.velvivan.jalrivia.testing.Drive.RouteTarget.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Goes past the start-up delays, then waits for the download dialog.
        idle(2_000);
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadProgressDialog && dialog.isShowing());
        List<String> videos = new ArrayList<>();
        // Drains every started service. Each video download is started by hand so that it actually
        // runs, and its file name is taken from the download request's uri.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (!VideoDownloadService.class.getName().equals(service.getComponent().getClassName())) continue; // the live class's student service
            videos.add(((DownloadRequest) service.getParcelableExtra("download_request")).uri.getLastPathSegment());
            // Creates the service and delivers its start command with flags 0 and start id 1.
            Robolectric.buildService(VideoDownloadService.class, service).create().startCommand(0, 1);
        }
        assertEquals("[a.mp4, b.mp4]", videos.toString());
        // The dialog closes when the downloads end; the version check must also have answered.
        until(() -> !dialog.isShowing() && !versions.isEmpty());
        assertFalse(dialog.isShowing());
        // The download proxy from Koin should record both finished videos.
        assertEquals(2, ((VideoDownloadProxy) KoinContextHandler.INSTANCE.get().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoDownloadProxy.class), null, null)).completedUris().size());
        assertEquals(2, versions.get(0).get("versionNo").getAsInt());

        // Once the serial number arrives and the headband is contacted, the device is uploaded;
        // the test waits for exactly one device record.
        dart("headbandSn", "HB-7");
        dart("headbandState", "contacted");
        until(() -> backend.devices.size() == 1);
        assertEquals("HB-7", backend.devices.values().iterator().next().get("sn").getAsString());
    }

    @Test
    public void backTwiceExitsTheBatterySnackbarShowsAndAReportIntentSwitchesToTheReport() throws Exception {
        // Keeps the controller so that a new intent can be delivered to the same activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        MainActivity main = controller.get();
        idle(100);
        // The snackbar shows because the app is not yet exempt from battery optimisation; the test
        // that grants the exemption expects no snackbar.
        assertEquals(main.getString(R.string.focus_ignore_battery), ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The first back press only shows the exit toast, and the activity keeps running.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());

        // A TRAINING extra selects index 4, which is /report/entry in the path list; the pager,
        // the menu and the hidden ball all follow it.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("extra_training_type", TrainingType.TRAINING));
        idle(100);
        assertEquals(4, ((ViewPager2) main.findViewById(R.id.pager_main)).getCurrentItem());
        assertEquals(4, main.focusMenuAdapter.selectedIndex);
        assertEquals(View.GONE, main.findViewById(R.id.focus_ball).getVisibility());
    }

    @Test
    public void aTeachersBackIsTheMainScreensWhileTheLiveClassPageIsNotShown() throws Exception {
        logIn("13812345678", "secret123");
        MainActivity main = openMain();
        List<String> pages = new ArrayList<>();
        // Collects only the pager's page fragments, whose tags look like "f0", "f1".
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getTag() != null && f.getTag().matches("f\\d+")) pages.add(f.getTag());
        // Only the first page exists, so nothing else handles back and the main screen's
        // double-press exit answers it.
        assertEquals(List.of("f0"), pages);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoNewVideosTheVersionIsCheckedAtOnceAndANamedUserStays() throws Exception {
        // Grants the battery exemption, so the main screen should show no snackbar.
        shadowOf((PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication().getPackageName(), true);
        // No course resources are set, so there is nothing to download and the version is checked
        // at once.
        List<JsonObject> versions = checksVersion();
        MainActivity main = openMain();
        idle(2_000);
        until(() -> !versions.isEmpty());
        // The version is checked exactly once and no dialog is shown.
        assertEquals(1, versions.size());
        assertNull(ShadowDialog.getLatestDialog());
        // No activity is started, so the user stays on the main screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(main.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void aRefusedTokenSendsTheTeacherToLoginAndDownloadsNothing() throws Exception {
        // With no tokens on the backend, the session's token is refused.
        backend.tokens.clear();
        routeTo("/user/login");
        openMain();
        idle(2_000);
        // Peeks so the intent stays queued for the assertion below.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(tech.velvivan.jalrivia.testing.Drive.RouteTarget.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // No download dialog appears, because nothing is downloaded after the refusal.
        assertNull(ShadowDialog.getLatestDialog());
        // the only service started is the live class's student service, which the main screen binds
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            assertEquals(tech.velvivan.jalrivia.liveclass.data.services.local.StudentUdpService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void aPageWithNoRouteGetsNothingFromTheDegradeServiceAndThePagerFails() throws Exception {
        // ARouter keeps its path-to-route map in the static field routes of Warehouse; the test
        // edits that map directly.
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        // Loads the route's group first, because ARouter fills routes lazily by group; a removal
        // done before loading would be undone when the group loads.
        com.alibaba.android.arouter.core.LogisticsCenter.completion(ARouter.getInstance().build("/promote/entry")); // its group loaded
        ((Map<?, ?>) routes.get(null)).remove("/promote/entry");
        // The failure may arrive wrapped, so it is caught as any Throwable.
        Throwable failure = null;
        try {
            Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
            idle(100);
        } catch (Throwable e) {
            // Walks the cause chain down to its root exception.
            for (failure = e; failure.getCause() != null; ) failure = failure.getCause();
        }
        // String.valueOf makes the failure message read "null" if nothing was thrown.
        assertTrue(String.valueOf(failure), failure instanceof NullPointerException && failure.getMessage().contains("androidx.fragment.app.Fragment"));
    }

    /**
     * Builds and shows the main screen from the router's intent and gives it 100 ms to settle.
     */
    private MainActivity openMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
        idle(100);
        return main;
    }

    private static Intent mainIntent() {
        // The router starts the activity through the application, and Robolectric records the
        // intent instead of launching it; that intent is returned with the router's extras.
        ARouter.getInstance().build("/app/main").navigation();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The headband's Dart side, through the Flutter stand-in. */
    public static void dart(String method, String value) {
        ((DartExecutor) FlutterEngineCache.getInstance().get("flutter_engine_headband").getDartExecutor())
                .callFromDart("tech.velvivan.headband/EventNormalChannel", method, value, new MethodChannel.Result() {
                    // The reply callbacks do nothing: tests read the effect from views or from the
                    // backend.
                    public void success(Object result) { }
                    public void error(String code, String message, Object details) { }
                    public void notImplemented() { }
                });
    }

    /** Lets the app's time pass (and the backend answer) until the condition holds, for at most 10 s. */
    /** A resource list entry: its category, then url and type pairs (urls on media.example). */
    private static JsonObject resources(int category, Object... urlsAndTypes) {
        // Starts from a one-course template whose resources array is empty; the pairs are appended
        // to it.
        JsonObject r = JsonParser.parseString("{\"id\":1,\"title\":\"课\",\"content\":\"\",\"type\":1,\"resources\":[]}").getAsJsonObject();
        r.addProperty("category", category);
        // Reads the arguments in pairs. For example, resources(6, "a.mp4", 2) gives category 6
        // with one entry whose url ends in a.mp4 and whose type is 2. An odd number of arguments
        // runs past the end of the array, and a type that is not an Integer fails the cast.
        for (int i = 0; i < urlsAndTypes.length; i += 2) {
            JsonObject res = new JsonObject();
            // An empty name keeps the url empty instead of prefixing it.
            res.addProperty("url", urlsAndTypes[i].toString().isEmpty() ? "" : "https://media.example/course/video/" + urlsAndTypes[i]);
            res.addProperty("type", (Integer) urlsAndTypes[i + 1]);
            r.getAsJsonArray("resources").add(res);
        }
        return r;
    }

    /** The app-version check as the preference service will do it (test-only until that service is built). */
    private static List<JsonObject> checksVersion() {
        // The proxy fills this list and the caller polls it, so an empty list means no check has
        // run yet.
        List<JsonObject> answers = new ArrayList<>();
        // Every call on the proxy, whatever its method, fetches the changelog named by its first
        // argument, for example changelog_class.json for "class". It returns Unit so that Kotlin
        // callers get a value.
        DataStore.answerCache = (RecordStore) Proxy.newProxyInstance(RecordStore.class.getClassLoader(), new Class<?>[] {RecordStore.class}, (self, m, args) -> {
            // The fetch is a blocking HTTP call and runs on whatever thread calls the proxy.
            answers.add(get("https://resources.example/ToB/Android/update/changelog_" + args[0] + ".json", ""));
            return kotlin.Unit.INSTANCE;
        });
        return answers;
    }

    static JsonObject get(String url, String token) throws Exception {
        // try-with-resources closes the response. The body must be a JSON object, or the
        // conversion throws.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).header("Authorization", token).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }
}
