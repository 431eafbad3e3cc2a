/*
 * Tests text-to-speech end to end. The test creates TtsInternalService itself and registers its
 * binder with Robolectric's shadow application, so the app's bind of that intent connects to it.
 * The switch on a first dimension intro screen turns speech on and connects DataStore.themeCache.
 * A second intro then speaks its title and two prompts, which is expected to fetch exactly one TTS
 * token from the backend and write an audio file named from the SSML text into the service's
 * external cache. Clicking the switch again disconnects.
 */
package tech.velvivan.jalrivia.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;
import app.base.ViewUtils;
import app.data.DataStore;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.evaluation.ui.activities.DimensionGameIntroActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;

/** Text-to-speech: TtsManager (DataStore.themeCache) binds TtsInternalService and a screen's spoken text reaches it. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TtsTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        // The backend starts with a school and its logged-in teacher.
        backend = Drive.startBackendWithTeacher();
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void theDimensionIntroIsSpokenThroughTheTtsServiceWithATokenOfTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device answers a bind of the service with the service's own binder
        Intent bind = new Intent(app, TtsInternalService.class);
        TtsInternalService service = Robolectric.buildService(TtsInternalService.class, bind).create().get();
        // Robolectric connects a bindService call only for an intent registered this way, handing
        // the app the binder from onBind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, TtsInternalService.class), service.onBind(bind));
        // speech is off until a screen's switch turns it on; the next screen speaks
        openIntro().findViewById(R.id.tts_switch).performClick();
        assertTrue(DataStore.themeCache.isConnected());
        // Turning speech on fetches no token by itself; only speaking text does.
        assertEquals(0, backend.ttsTokens.size());
        DimensionGameIntroActivity intro = openIntro();

        // This must match the SSML the screen builds character for character. The file name is
        // derived from it, so any difference makes the until below time out.
        String spoken = "<speak>" + ((TextView) intro.findViewById(R.id.tv_title_dimension)).getText() + "<break time=\"500ms\"/>"
                + intro.getString(R.string.evaluation_convert_attention_tts) + "<break time=\"500ms\"/>"
                + intro.getString(R.string.evaluation_click_to_start_evaluation) + "</speak>";
        File audio = new File(new File(service.getExternalCacheDir(), "audio"), ViewUtils.toFileName(spoken));
        // Polls for up to 30 s, because the token request and the audio download finish off the
        // main thread.
        until(() -> backend.ttsTokens.size() == 1 && audio.exists());
        assertEquals(1, backend.ttsTokens.size());
        // Idling the looper does not move the wall clock, so a real pause is needed before the
        // switch accepts a second click.
        Thread.sleep(1100); // the switch takes one click a second
        intro.findViewById(R.id.tts_switch).performClick();
        assertFalse(DataStore.themeCache.isConnected());
    }

    private static DimensionGameIntroActivity openIntro() {
        // Extras for the dimension game intro, including its training id, its game index and a 60
        // s duration.
        ARouter.getInstance().build("/evaluation/dimension_game_intro").withLong("extra_training_id", 1301L)
                .withInt("extra_dimension_game_index", 1).withString("extra_local_index", "focus-dimension-selective-1-01")
                .withString("extra_evaluation_serial_no", "SN1").withInt("EXTRA_TRAINING_DURATION", 60)
                .withString("extra_training_name", "颜色判断").withInt("extra_retry_count", 2)
                .withSerializable("extra_evaluation_type", EvaluationType.FOCUS).navigation();
        return Robolectric.buildActivity(DimensionGameIntroActivity.class, Drive.next()).setup().get();
    }
}
