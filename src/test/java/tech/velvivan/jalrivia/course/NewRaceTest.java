package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.ViewGroup;
import android.widget.ImageView;
import app.course.newrace.car.CarLevel;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.game.newrace.CarProgressView;
import tech.velvivan.jalrivia.course.game.newrace.NewRaceCarView;
import tech.velvivan.jalrivia.course.game.newrace.NewRaceGameActivity;
import tech.velvivan.jalrivia.course.game.newrace.SpeedDashBoard;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The new race (/course/new_race_game), opened through CourseService for its game key, as a course's start opens it. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewRaceTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
    }

    @After
    public void tearDown() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        Drive.stopBackend(backend);
    }

    @Test
    public void attentionSetsTheCarsLevelAndSpeedTheDashboardAndTheCoinsAndTheEndUploadsTheRecord() throws Exception {
        // the cars' Lottie loops run without end: frames at their own pace, as on a device
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        NewRaceGameActivity race = Drive.openGame(NewRaceGameActivity.class, "neuralfeedback-car-1-011", 9L, "赛车", 60, "");
        // with the focus ball on, the race starts as its screen is ready
        assertTrue(race.isTrainingStarted());

        // attention 80: the car goes to level seven, the dashboard shows 80, the cars drive on and coins come
        for (int i = 0; i < 6; i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        NewRaceCarView car = race.findViewById(R.id.racing_car);
        SpeedDashBoard dashboard = race.findViewById(R.id.speed_dashboard);
        assertEquals(CarLevel.SEVEN, car.carLevel);
        assertEquals(80f, dashboard.attention, 0.01f);
        float distance = race.getRaceViewModel().carOffset.mainCarDistance;
        assertTrue(distance > 0f);
        CarProgressView progress = race.findViewById(R.id.car_progress);
        assertTrue(progress.getProgress() > 0f);
        // the fill runs from the start up to the car
        assertEquals(progress.trackRect.bottom, progress.progressRect.bottom, 0.01f);
        assertEquals(progress.trackRect.bottom - progress.getProgress() * progress.trackRect.height(), progress.progressRect.top, 0.01f);
        assertEquals(7, (int) race.getRaceViewModel().getCoins().getValue());
        // the seven coins are laid out ahead of the car; as it reaches them they fly to it and go
        ViewGroup coins = race.findViewById(R.id.container_coin);
        until(() -> coin(coins) != null);
        ImageView coin = coin(coins);
        until(() -> coin.getParent() == null);

        // the race has no time limit (EXTRA_TRAINING_DURATION 0): it ends as the car crosses the finish, the record goes up
        // and the result shows
        for (int i = 0; i < 200 && race.isTrainingStarted(); i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(9L, record.get("entityId").getAsLong());
        assertEquals(80, record.get("score").getAsInt());
        assertTrue(race.getRaceViewModel().carOffset.mainCarDistance > distance);
    }

    private static ImageView coin(ViewGroup coins) {
        for (int i = 0; i < coins.getChildCount(); i++) {
            if (coins.getChildAt(i) instanceof ImageView) return (ImageView) coins.getChildAt(i);
        }
        return null;
    }
}
