package tech.velvivan.jalrivia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import tech.velvivan.jalrivia.backend.BackendServer;

/** What the tests drive the app with: its time, routes that other areas build, and the backend. */
public final class Drive {
    private Drive() {}

    /** Stands for a screen whose area is not built yet, so that the route the app takes can be seen. */
    public static class RouteTarget extends Activity { }

    /** Points the route at RouteTarget, as the route's own module would once it is built. */
    @SuppressWarnings("unchecked")
    public static void routeTo(String path) throws Exception {
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put(path,
                RouteMeta.build(RouteType.ACTIVITY, RouteTarget.class, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }

    /** Points the route at MainScreenTest.PageTarget, a fragment, as the route's own module would once it is built. */
    @SuppressWarnings("unchecked")
    public static void routeToPage(String path) throws Exception {
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(RouteType.FRAGMENT,
                tech.velvivan.jalrivia.ui.MainScreenTest.PageTarget.class, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }

    /** The next activity the app started (its intent), failing when it started none or one the manifest doesn't declare. */
    public static Intent next() {
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started");
        if (next.getComponent() != null && !next.getComponent().getClassName().equals(RouteTarget.class.getName())
                && org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0) == null) {
            throw new AssertionError("Component not found: " + next.getComponent().getClassName());
        }
        return next;
    }

    /**
     * Opens a game as a course opens it: CourseService's postcard for its game KEY (course ID, NAME, SECONDS long, its
     * courseware at DOC_URL), with the headband worn; the game's screen is created and shown.
     */
    public static <T extends Activity> T openGame(Class<T> screen, String key, long id, String name, int seconds, String docUrl) {
        app.data.DataStore.classCache.buildResultPostcard(key, tech.velvivan.componentbase.data.model.TrainingType.TRAINING,
                tech.velvivan.componentbase.data.model.PromoteType.FOCUS, tech.velvivan.componentbase.data.model.EvaluationType.COURSE,
                "", id, name, "", seconds, "", true, "", docUrl, false, 0).navigation();
        tech.velvivan.jalrivia.ui.MainScreenTest.dart("headbandState", "contacted");
        return org.robolectric.Robolectric.buildActivity(screen, next()).setup().get();
    }

    /** Lays a view out at 1200 x 2000 px (a list off screen builds its rows). */
    public static void layOut(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1200, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1200, 2000);
    }

    /** Lets MILLIS of the app's time pass, with short real pauses so other threads can post back. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets the app's time pass (and the backend answer) until CONDITION holds, for at most 30 s of real time (a loaded machine answers slowly). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Stops the backend once the app's calls still on their way have ended, so that none fails (and takes the test JVM
     * down through the app's crash handler) after its test.
     */
    public static void stopBackend(BackendServer backend) throws InterruptedException {
        try {
            for (okhttp3.Dispatcher calls : callDispatchers()) {
                for (int i = 0; i < 250 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) Thread.sleep(20);
            }
        } finally {
            backend.stop();
        }
    }

    /** Whether none of the app's calls is on its way (each has had its answer). */
    public static boolean callsEnded() {
        for (okhttp3.Dispatcher calls : callDispatchers()) if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) return false;
        return true;
    }

    /** The dispatchers of the app's HTTP clients (its Koin definitions). */
    private static java.util.List<okhttp3.Dispatcher> callDispatchers() {
        org.koin.core.Koin koin = org.koin.core.context.KoinContextHandler.INSTANCE.get();
        java.util.List<okhttp3.Dispatcher> out = new java.util.ArrayList<>();
        for (String name : new String[] {null, "authorized_client", "cache_client", "long_cache_client", "courseware_cache_client"}) {
            out.add(koin.<okhttp3.OkHttpClient>get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class),
                    name == null ? null : new e1.b.c.n.b(name), null).dispatcher());
        }
        return out;
    }

    /** The backend with a school (1, 实验小学) whose teacher 13812345678 / secret123 is logged in through the user service. */
    public static BackendServer startBackendWithTeacher() throws Exception {
        BackendServer backend = startBackend();
        backend.schools.put("1", com.google.gson.JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\"}").getAsJsonObject());
        backend.addUser("13812345678", "secret123", "TEACHER", "王老师").addProperty("schoolId", "1");
        tech.velvivan.jalrivia.ui.MainScreenTest.logIn("13812345678", "secret123");
        return backend;
    }

    /** The backend on port 443, which is one for the machine: waits while another run holds it. */
    public static BackendServer startBackend() throws Exception {
        for (long end = System.currentTimeMillis() + 120_000; ; Thread.sleep(500)) {
            try {
                return new BackendServer().start();
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }
}
