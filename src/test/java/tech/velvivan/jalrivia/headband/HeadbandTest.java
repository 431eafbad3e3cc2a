package tech.velvivan.jalrivia.headband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.next;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngineCache;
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
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The headband screens: /headband/main (the Flutter page of the headband) from the settings' MY_BAND. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HeadbandTest {
    private BackendServer backend;

    @Before
    public void logIn() throws Exception {
        backend = Drive.startBackend();
        backend.schools.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\"}").getAsJsonObject());
        backend.addUser("xiaoming", "pupil123", "STUDENT", "小明");
        MainScreenTest.logIn("xiaoming", "pupil123");
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void myBandShowsTheHeadbandEngineMaskedUntilTheUserHasASchoolsHeadbands() throws Exception {
        MainScreenTest.routePages();
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        idle(100);
        RecyclerView menu = main.findViewById(R.id.list_focus_menu);
        int mine = menu.getAdapter().getItemCount() - 1;
        menu.findViewHolderForAdapterPosition(mine).itemView.performClick();
        idle(300);
        Fragment settings = main.getSupportFragmentManager().findFragmentByTag("f" + mine);
        RecyclerView list = settings.requireView().findViewById(R.id.list_preference);
        String myBand = RuntimeEnvironment.getApplication().getString(R.string.preference_title_my_band);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (myBand.equals(((TextView) list.getChildAt(i).findViewById(R.id.title_preference_item)).getText().toString())) list.getChildAt(i).performClick();
        }
        idle(100);
        HeadbandInfoActivity page = Robolectric.buildActivity(HeadbandInfoActivity.class, next()).setup().get();
        assertSame(FlutterEngineCache.getInstance().get("flutter_engine_headband"),
                ((FlutterFragment) page.getSupportFragmentManager().findFragmentByTag("flutter_fragment")).getFlutterEngine());
        View mask = page.findViewById(R.id.headband_mask);
        until(() -> page.findViewById(R.id.headband_loading).getVisibility() == View.GONE);
        // the user has no school, so no school's headbands (no device type): the page is masked and a tap says so
        assertEquals(View.VISIBLE, mask.getVisibility());
        mask.performClick();
        assertEquals(page.getString(R.string.crimson_unavailable), ShadowToast.getTextOfLatestToast());

        backend.users.get("xiaoming").addProperty("schoolId", "1");
        HeadbandInfoActivity again = Robolectric.buildActivity(HeadbandInfoActivity.class).setup().get();
        until(() -> again.findViewById(R.id.headband_loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, again.findViewById(R.id.headband_mask).getVisibility());
        again.onBackPressed(); // through the Flutter page, whose root route pops the activity
        org.junit.Assert.assertTrue(again.isFinishing());
    }
}
