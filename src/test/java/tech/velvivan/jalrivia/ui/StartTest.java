/*
 * Tests the splash's timed route choice and the onboarding pages on a first start, using no
 * backend. The first test follows the whole first start, splash to onboarding to login; the second
 * covers a later start when not logged in. preferences is also used by MainScreenTest to turn
 * onboarding off.
 */
package tech.velvivan.jalrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import app.di.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.ui.activity.OnboardingActivity;
import tech.velvivan.jalrivia.ui.activity.SplashActivity;
import tech.velvivan.jalrivia.user.ui.activities.LoginActivity;

/** The app's start: the splash's route choice, and onboarding on the first start. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void firstStartShowsTheSplashForTwoSecondsThenOnboardingWhichEndsForGood() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1.9 s nothing has started and at 2.1 s onboarding has, which places the splash delay
        // between the two.
        idle(1_900);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        idle(200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.view_pager);
        View finish = onboarding.findViewById(R.id.btn_finish);
        View dots = onboarding.findViewById(R.id.page_indicator);
        // Four pages. The finish button shows only on the last page, index 3, where the dots are
        // hidden instead.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, finish.getVisibility());
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page, false);
            idle(100);
            assertEquals(page == 3 ? View.VISIBLE : View.GONE, finish.getVisibility());
            assertEquals(page == 3 ? View.GONE : View.VISIBLE, dots.getVisibility());
        }
        // Going back to page 1 hides the button again, so its visibility follows the current page
        // and does not stay on once shown.
        pager.setCurrentItem(1, false);
        idle(100);
        assertEquals(View.GONE, finish.getVisibility());
        pager.setCurrentItem(3, false);
        idle(100);

        finish.performClick();
        idle(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        // The default of true proves the flag was actually written as false, so later starts skip
        // onboarding.
        assertFalse(preferences().getBoolean("KEY_SHOULD_LAUNCH_ONBOARDING", true));
    }

    @Test
    public void laterStartNotLoggedInGoesToLogin() throws Exception {
        // Turns onboarding off so the splash routes by login state alone; with nobody logged in it
        // should route to login.
        preferences().putBoolean("KEY_SHOULD_LAUNCH_ONBOARDING", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2_100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    static AppPreferences preferences() {
        // The app's preferences from Koin, looked up by Kotlin class with no qualifier or
        // parameters.
        return KoinContextHandler.INSTANCE.get().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
    }

}
