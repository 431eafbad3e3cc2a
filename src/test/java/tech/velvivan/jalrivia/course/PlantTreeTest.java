package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import app.data.DataStore;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.game.tree.AttentionThermometerView;
import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity;
import tech.velvivan.jalrivia.course.game.tree.WateringCarView;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The plant-tree game, opened through CourseService (DataStore.classCache) as the course pages open it. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlantTreeTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        Drive.stopBackend(backend);
    }

    /** The name of the picture in a strip's first screen. */
    private static String art(androidx.recyclerview.widget.RecyclerView strip) {
        int res = org.robolectric.Shadows.shadowOf(((android.widget.ImageView) strip.getChildAt(0)).getDrawable()).getCreatedFromResId();
        return strip.getResources().getResourceEntryName(res);
    }

    @Test
    public void attentionWatersTheTreesAndAtTheGamesEndTheRecordGoesUp() throws Exception {
        PlantTreeGameActivity game = Drive.openGame(PlantTreeGameActivity.class, "neuralfeedback-tree-3-011", 9L, "种树", 60, "");
        idle(500);
        // the ground strip shows the ground and the sky strip the sky
        androidx.recyclerview.widget.RecyclerView ground = game.findViewById(R.id.bg_tree), sky = game.findViewById(R.id.bg_sky);
        Drive.layOut(ground);
        Drive.layOut(sky);
        assertFalse(art(ground).contains("_sky"));
        assertTrue(art(sky).contains("_sky"));
        // with the focus ball on (the app's default) the game starts without the course's intro
        assertTrue(game.isTrainingStarted());
        idle(500);

        // the headband's attention, a value a second: the thermometer shows it and the car waters
        for (int i = 0; i < 3; i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        AttentionThermometerView thermometer = game.findViewById(R.id.view_attention_thermometer);
        WateringCarView car = game.findViewById(R.id.watering_car);
        assertEquals(80f, thermometer.attention, 0.01f);
        assertEquals(80f, car.attention, 0.01f);
        assertTrue(car.isWatering);
        // the tree being planted grows at a speed set by attention, and stops at none
        com.airbnb.lottie.LottieAnimationView tree = game.getTreeController().lastAnimationView;
        assertTrue(tree != null && tree.getSpeed() > 0f);
        assertFalse(tree.getComposition().getLayers().isEmpty()); // its art shows
        MainScreenTest.dart("focus", "0");
        idle(1000);
        assertEquals(0f, tree.getSpeed(), 0f);
        assertEquals(0f, thermometer.attention, 0.01f);
        // the time shown counts the course's minute down a second at a time
        String shown = ((android.widget.TextView) game.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(shown, shown.matches("00:5[4-7]"));

        // the minute runs out: the record reaches the server and the result shows
        for (int i = 0; i < 60 && game.isTrainingStarted(); i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(9L, record.get("entityId").getAsLong());
        assertTrue(record.get("score").getAsInt() > 0);
    }
}
