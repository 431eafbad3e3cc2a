/*
 * Drives the homework entry page of the main screen against a local test backend, logged in as a
 * student of school 1. The single test opens the third menu page and picks a subject. It adds a
 * content through the input dialog, checking that blank input is refused and that the added text
 * is saved in preferences. It then starts the class task and checks that the choices are cleared.
 * item lays a grid out at a fixed size so that its rows can be clicked.
 */
package tech.velvivan.jalrivia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.task.entry.EntryFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.classtask.activity.ClassTaskActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The task (homework) entry page /task/entry of the main screen. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskEntryTest {
    private BackendServer backend;

    @Before
    public void logIn() throws Exception {
        backend = Drive.startBackend();
        backend.schools.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\"}").getAsJsonObject());
        // The student belongs to school 1, the school seeded just above.
        backend.addUser("xiaoming", "pupil123", "STUDENT", "小明").addProperty("schoolId", "1");
        MainScreenTest.logIn("xiaoming", "pupil123");
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void aSubjectAndAnAddedContentStartTheClassTaskAndTheAddedContentIsKept() throws Exception {
        ARouter.getInstance().build("/app/main").navigation();
        // Built from the intent the route started, taken straight from the shadow application.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idle(100);
        RecyclerView menu = main.findViewById(R.id.list_focus_menu);
        // Position 2 is the third menu entry; its page is then found by the tag f2.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(300);
        EntryFragment entry = (EntryFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView subjects = entry.requireView().findViewById(R.id.list_subject);
        RecyclerView contents = entry.requireView().findViewById(R.id.list_content);
        assertEquals(13, subjects.getAdapter().getItemCount()); // twelve subjects and the add item
        View start = entry.requireView().findViewById(R.id.btn_start_homework);
        // Start stays disabled until a subject is chosen.
        assertFalse(start.isEnabled());

        item(subjects, 0).performClick();
        idle(100);
        assertTrue(start.isEnabled());
        item(contents, contents.getAdapter().getItemCount() - 1).performClick(); // "+"
        idle(100);
        Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.btn_positive).performClick();
        assertTrue(input.isShowing()); // blank text is refused
        // The refusal shows the app's blank-input alert as a toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.base_input_blank_alert), ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.edit_entry)).setText("预习");
        input.findViewById(R.id.btn_positive).performClick();
        idle(100);
        assertFalse(input.isShowing());
        // The added content takes the first place in the content grid.
        assertEquals("预习", ((TextView) item(contents, 0)).getText().toString());
        // The new content is saved under KEY_ENTRY in the view model's preferences, so it is kept
        // beyond this page.
        assertTrue(entry.getViewModel().preference.getPrefs().getString("KEY_ENTRY", "").contains("预习"));

        Thread.sleep(1100); // the start button takes one click a second
        start.performClick();
        idle(100);
        // Robolectric only records the started intent, which must name the class task screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassTaskActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(start.isEnabled()); // the choices are cleared for the next task
    }

    /** Row N of a five-column grid, laid out. */
    private static View item(RecyclerView grid, int n) {
        // Exact 1000 by 4000 measure specs give the grid a real size, so the layout manager
        // creates views for its rows.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 4000);
        // Null for a position that did not fit in the laid-out area.
        return grid.getLayoutManager().findViewByPosition(n);
    }
}
