package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.View;
import android.widget.TextView;
import app.diff.SingleRocketGameFragment;
import app.rocket.viewmodel.FocusViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import course.dialog.result.TrainingResultDialog;
import e.a.b.a.rocket.level.speed.SpeedLevel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.game.rocket.activity.RocketGameActivity;
import tech.velvivan.jalrivia.course.game.rocket.widget.RocketGameSurfaceView;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The single rocket (/course/rocket_game, a student's own training), opened through CourseService for its game key. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RocketTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        ShadowChoreographer.setPaused(false);
        Drive.stopBackend(backend);
    }

    @Test
    public void attentionFliesTheRocketBesideTheBestRecordAndTheEndUploadsTheRecord() throws Exception {
        // the teacher's best record of the course: attention 30 through its minute
        StringBuilder attention = new StringBuilder(), times = new StringBuilder();
        for (int s = 0; s < 60; s++) {
            attention.append(s == 0 ? "" : ",").append(30);
            times.append(s == 0 ? "" : ",").append(s * 1000);
        }
        backend.records.put("1", JsonParser.parseString("{\"id\":1,\"kind\":\"training\",\"userId\":1,\"entityId\":9,\"score\":30,"
                + "\"eeg\":{\"attentionData\":[" + attention + "],\"timestampData\":[" + times + "]}}").getAsJsonObject());
        RocketGameActivity game = Drive.openGame(RocketGameActivity.class, "neuralfeedback-rocket-1-01", 9L, "火箭", 60, "");
        FocusViewModel model = game.getViewModel();

        // the best record comes first; then the countdown, and the rocket lifts off
        until(() -> model.valuesByTime != null && model.valuesByTime.size() == 60);
        assertTrue(game.rocketFragment instanceof SingleRocketGameFragment);
        until(game::isTrainingStarted);
        idle(6000);

        // attention 80, a value a second: the rocket's ball shows it, the rocket speeds up and climbs to its height, the
        // left companion flies at the best record's 30 and the right one at its tracker's 65
        for (int i = 0; i < 3; i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        idle(1000);
        SingleRocketGameFragment rocket = (SingleRocketGameFragment) game.rocketFragment;
        View rocketView = game.findViewById(R.id.view_rocket);
        RocketGameSurfaceView sky = game.findViewById(R.id.surfaceview_background);
        assertEquals("80", ((TextView) rocketView.findViewById(R.id.text_focus_value)).getText().toString());
        assertEquals(SpeedLevel.SPEED, model.state.getValue());
        assertEquals(8f, sky.getSpeed(), 0f);
        assertEquals(rocket.toScreenY(80.0), rocketView.getY(), 1f);
        assertEquals(30.0, model.primaryAngle.getValue(), 0.0);
        assertEquals(rocket.toScreenY(30.0), game.findViewById(R.id.view_left_rocket).getY(), 1f);
        assertEquals(65.0, model.secondaryAngle.getValue(), 0.0);

        // attention 20: back to slow
        MainScreenTest.dart("focus", "20");
        idle(1000);
        assertEquals(SpeedLevel.SLOW, model.state.getValue());
        assertEquals(1f, sky.getSpeed(), 0f);

        // the minute runs out: the rocket flies off, the record reaches the server and the result shows its score
        for (int i = 0; i < 60 && game.isTrainingStarted(); i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.get("2");
        assertEquals(9L, record.get("entityId").getAsLong());
        TextView score = ShadowDialog.getLatestDialog().findViewById(R.id.text_score);
        assertEquals(String.valueOf(record.get("score").getAsInt()), score.getText().toString());
    }
}
