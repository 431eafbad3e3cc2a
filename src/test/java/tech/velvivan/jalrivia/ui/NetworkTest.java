/*
 * Checks that with no active network, opening the profile screen shows the network-failure toast
 * and the request never reaches the backend. The backend is started and a student is logged in
 * before the test, and the backend is stopped after it.
 */
package tech.velvivan.jalrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;

/** The network layer the screens rest on: with no network, a call fails before it leaves and the screen says so. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NetworkTest {
    private BackendServer backend;

    @Before
    public void logIn() throws Exception {
        backend = tech.velvivan.jalrivia.testing.Drive.startBackend();
        backend.addUser("xiaoming", "pupil123", "STUDENT", "小明");
        MainScreenTest.logIn("xiaoming", "pupil123");
    }

    @After
    public void stopBackend() throws Exception {
        tech.velvivan.jalrivia.testing.Drive.stopBackend(backend);
    }

    @Test
    public void withoutNetworkACallNeverLeavesAndTheScreenShowsTheNetworkFailure() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report that the device is offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ARouter.getInstance().build("/user/profile").navigation();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds whichever activity the router chose for /user/profile, taking its class from the
        // intent.
        Robolectric.buildActivity(Class.forName(profile.getComponent().getClassName()).asSubclass(android.app.Activity.class), profile).setup();
        // The backend's request count is saved here so that any later request would show up in the
        // final check.
        int calls = backend.requests.get();
        // Polls for up to 40 × 50 ms = 2 s until a toast appears.
        for (int i = 0; i < 40 && ShadowToast.getLatestToast() == null; i++) idle(50);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.base_network_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(calls, backend.requests.get());
    }
}
