package tech.velvivan.jalrivia.course;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.View;
import app.data.DataStore;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
import hybrid.web.BaseHybridGameActivity;
import java.io.InputStream;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.PromoteType;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.game.hybrid.ConcentrateActivity;
import tech.velvivan.jalrivia.course.game.hybrid.ShootingGameActivity;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/**
 * The hybrid web games, opened through CourseService for their catalogue courses' game keys and pages. Robolectric's WebView
 * runs no script: the test plays the page's side through the bridge's entry its script calls.
 */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HybridGameTest {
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
    public void theShootingPageIsAnsweredTheAttentionAndTheEndUploadsTheRecord() throws Exception {
        ShootingGameActivity game = open(ShootingGameActivity.class, "1204");
        MainScreenTest.dart("focus", "80");
        idle(1000);
        assertEquals(80, game.attentionValue);
        assertEquals("{\"attention\":80}", askAttention(game));
        playToTheEnd(game, 1204L);
    }

    @Test
    public void theConcentratePageIsAnsweredTheAttentionAndTheCutOffAndTheEndUploadsTheRecord() throws Exception {
        ConcentrateActivity game = open(ConcentrateActivity.class, "1205");
        MainScreenTest.dart("focus", "80");
        idle(1000);
        assertEquals("{\"attention\":80,\"cutOff\":false}", askAttention(game));
        // the headband slips off: the page hears it is cut off, and the game and its page wait
        MainScreenTest.dart("headbandState", "contacting");
        idle(1000);
        assertEquals("{\"attention\":80,\"cutOff\":true}", askAttention(game));
        assertTrue(shadowOf(game.webView).wasOnPauseCalled());
        MainScreenTest.dart("headbandState", "contacted");
        idle(1000);
        assertTrue(game.isTrainingStarted() && shadowOf(game.webView).wasOnResumeCalled());
        playToTheEnd(game, 1205L);
    }

    /** Opens the catalogue course's game as its start does; its page, served by the backend, loads and the training starts. */
    private <T extends BaseHybridGameActivity> T open(Class<T> type, String courseId) throws Exception {
        JsonObject course = backend.courses.get(courseId);
        String webUrl = course.get("webUrl").getAsString();
        DataStore.classCache.buildResultPostcard(course.get("localIndex").getAsString(), TrainingType.TRAINING, PromoteType.FOCUS,
                EvaluationType.COURSE, "", course.get("id").getAsLong(), course.get("name").getAsString(), "", 60, webUrl, true, "", "", false, 0)
                .navigation();
        MainScreenTest.dart("headbandState", "contacted");
        T game = Robolectric.buildActivity(type, Drive.next()).setup().get();
        ShadowWebView web = shadowOf(game.webView);
        assertEquals(webUrl, web.getLastLoadedUrl());
        try (InputStream page = new URL(webUrl).openStream()) {
            assertTrue(new String(page.readAllBytes(), UTF_8).contains("callHandler('getGlobalAttention'"));
        }
        // the page loads (the bridge stand-in reports its progress and end): the bridge goes into it, it shows and the training runs
        until(game::isTrainingStarted);
        assertEquals(View.VISIBLE, game.webView.getVisibility());
        return game;
    }

    /** The answer to the page's last call of "getGlobalAttention" (it asks twice a second, through the bridge's entry). */
    private static String askAttention(BaseHybridGameActivity game) throws Exception {
        idle(600);
        String js = shadowOf(game.webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("WebViewJavascriptBridge._handleResponse(\"js_"));
        return new com.google.gson.JsonParser().parse(js.substring(js.indexOf(',') + 1, js.length() - 1)).getAsString();
    }

    /** The course's minute runs out: the page is told the game ended, the record goes up and the result shows. */
    private void playToTheEnd(BaseHybridGameActivity game, long courseId) throws Exception {
        for (int i = 0; i < 60 && game.isTrainingStarted(); i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        assertTrue(shadowOf(game.webView).getLastEvaluatedJavascript().startsWith("WebViewJavascriptBridge._handleMessageFromNative(\"endGame\""));
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(courseId, record.get("entityId").getAsLong());
        assertTrue(record.get("score").getAsInt() > 0);
    }
}
