package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.SurfaceHolder;
import android.widget.TextView;
import app.game.race.CarView;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.game.race.RaceGameActivity;
import tech.velvivan.jalrivia.course.game.race.RaceGameSurfaceView;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The race (/course/race_game), opened through CourseService for its game key, as a course's start opens it. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RaceTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void attentionDrivesThePlayersCarAndTheRacesEndUploadsTheRecordAndShowsTheResult() throws Exception {
        RaceGameActivity race = Drive.openGame(RaceGameActivity.class, "neuralfeedback-car-2-01", 9L, "赛车", 60, "");
        RaceGameSurfaceView track = race.findViewById(R.id.surfaceview_background);

        // the track's surface comes up: with no group the race starts after the 3-2-1; six cars, car 3 the player's
        surface(track, true);
        assertFalse(race.isTrainingStarted());
        until(race::isTrainingStarted);
        assertEquals(6, race.getRacers().size());
        CarView player = race.getRacers().get(3);
        assertFalse(player.bot);
        assertTrue(race.getRacers().get(0).bot);

        // attention 80: the player's car goes at 80 (its focus ball shows it), moves up the track to bias 0.2, and
        // the track scrolls faster; the bots get speeds of their own
        for (int i = 0; i < 3; i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        assertEquals(80.0, player.getSpeed(), 0.001);
        assertEquals("80", ((TextView) player.findViewById(R.id.text_focus_value)).getText().toString());
        assertEquals(24f, track.getSpeed(), 0.001f);
        until(() -> Math.abs(player.getPlayerVerticalBias() - 0.2f) < 0.001f);
        assertTrue(race.getRacers().get(0).getSpeed() >= 10.0);

        // the minute runs out: every car drives to the finish, the record goes up and the result shows its score
        for (int i = 0; i < 60 && race.isTrainingStarted(); i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        assertTrue(track.isFinished());
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(9L, record.get("entityId").getAsLong());
        assertEquals(80, record.get("score").getAsInt());
        surface(track, false);
    }

    /** The track's surface comes up or goes, as the window makes and ends it. */
    private static void surface(RaceGameSurfaceView track, boolean created) {
        SurfaceHolder holder = track.getHolder();
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(track).getFakeSurfaceHolder().getCallbacks()) {
            if (created) callback.surfaceCreated(holder); else callback.surfaceDestroyed(holder);
        }
    }
}
