package tech.velvivan.jalrivia.testing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import tech.velvivan.jalrivia.backend.BackendServer;

/**
 * RobolectricTestRunner that clears Koin and ARouter (AppReset.beforeApplication) before each test's Application is
 * created. RobolectricTestRunner.beforeTest creates the Application (TestEnvironment.setUpApplicationState), so the
 * reset runs just before it. It runs through the sandbox's class loader, whose copies of Koin and ARouter the app uses.
 * Use {@code @RunWith(AppTestRunner.class)} on every Robolectric test class of the app (AppHost too).
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        // before the first sandbox puts Conscrypt first among the security providers (see BackendServer.prepareTls)
        try {
            BackendServer.prepareTls();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Class<?> reset = sandbox.bootstrappedClass(AppReset.class);
        try {
            reset.getMethod("beforeApplication").invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // as on a device, the manifest's content providers (UserProvider, ...) are created before Application.onCreate
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        reset.getMethod("afterApplication").invoke(null);
    }
}
