package tech.velvivan.jalrivia.testing;

import com.alibaba.android.arouter.launcher.ARouter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;

/**
 * Static state that outlives one Robolectric test's Application. Robolectric keeps one sandbox class loader for all
 * tests of a JVM with the same SDK, so Koin's global context and ARouter's statics survive from one test (and its
 * Application) to the next: MainApp.attachBaseContext would then meet a started Koin (KoinAppAlreadyStartedException)
 * and ARouter.init would be skipped, leaving ARouter on a dead Application.
 *
 * Tests run with {@code @RunWith(AppTestRunner.class)}, which calls {@link #beforeApplication()} before each test's
 * Application is created, so MainApp starts Koin and ARouter afresh. Tests call these helpers themselves only to redo
 * an init inside a test, e.g. {@code AppReset.resetARouter(); ARouter.init(RuntimeEnvironment.getApplication());}.
 */
public final class AppReset {
    private AppReset() {}

    /** What AppTestRunner runs (inside the sandbox) before each test's Application is created. */
    public static void beforeApplication() {
        // the device's external storage is mounted (the caches of courseware and downloads live there)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        stopKoin();
        resetARouter();
        resetStartup();
    }

    /** androidx.startup's AppInitializer (a static instance) forgets the initializers it ran for the last Application. */
    public static void resetStartup() {
        try {
            setStatic(androidx.startup.AppInitializer.class, "sInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reset androidx.startup", e);
        }
    }

    /**
     * What AppTestRunner runs once the Application exists: the device's Android ID. A device answers it from
     * Settings.System too (the key moved to Secure); Robolectric's settings start empty, and HeaderInterceptor sends it.
     */
    public static void afterApplication() {
        android.content.ContentResolver resolver = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        android.provider.Settings.Secure.putString(resolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        android.provider.Settings.System.putString(resolver, android.provider.Settings.System.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Stops Koin's global context if one is started (koin-core 2.1.6: ContextFunctionsKt.stopKoin, a no-op otherwise). */
    public static void stopKoin() {
        ContextFunctionsKt.stopKoin();
    }

    public static boolean koinStarted() {
        return KoinContextHandler.INSTANCE.getOrNull() != null;
    }

    /** ARouter.hasInit, _ARouter.hasInit and _ARouter.debuggable back to false, Warehouse (routes, groups, providers) emptied. */
    public static void resetARouter() {
        try {
            Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            setStatic(ARouter.class, "hasInit", false);
            setStatic(inner, "hasInit", false);
            setStatic(inner, "debuggable", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reset ARouter", e);
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
