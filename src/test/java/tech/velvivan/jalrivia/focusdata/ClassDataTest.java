package tech.velvivan.jalrivia.focusdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The class data page (/focusdata/class_entry) of a teacher with a class whose students have earned coins. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ClassDataTest {
    private BackendServer backend;

    @Before
    public void logInWithAClass() throws Exception {
        backend = Drive.startBackend();
        backend.schools.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\"}").getAsJsonObject());
        backend.classes.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"一班\",\"gradeId\":1,\"schoolId\":\"1\"}").getAsJsonObject());
        JsonObject teacher = backend.addUser("13812345678", "secret123", "TEACHER", "王老师");
        teacher.addProperty("schoolId", "1");
        teacher.getAsJsonArray("classes").add(1);
        for (String[] s : new String[][] {{"11", "小明"}, {"12", "小红"}}) {
            backend.students.put(s[0], JsonParser.parseString("{\"id\":" + s[0] + ",\"name\":\"" + s[1] + "\",\"classId\":\"1\",\"schoolId\":\"1\"}").getAsJsonObject());
        }
        // the records the students' courses uploaded: 小红 earned more coins than 小明
        backend.records.put("1", JsonParser.parseString("{\"id\":1,\"kind\":\"training\",\"userId\":11,\"award\":3}").getAsJsonObject());
        backend.records.put("2", JsonParser.parseString("{\"id\":2,\"kind\":\"training\",\"userId\":12,\"award\":5}").getAsJsonObject());
        backend.records.put("3", JsonParser.parseString("{\"id\":3,\"kind\":\"promote\",\"userId\":12,\"award\":2}").getAsJsonObject());
        MainScreenTest.logIn("13812345678", "secret123");
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void theRankTabRanksTheClassByCoinsAndAStudentOpensTheirReport() throws Exception {
        // a teacher's main screen: the class data is the third page of the focus menu
        MainScreenTest.routePages();
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        idle(100);
        ((RecyclerView) main.findViewById(R.id.list_focus_menu)).findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(500);
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(page instanceof focusdata.ui.fragments.ClassEntryFragment);
        RecyclerView list = page.requireView().findViewById(R.id.list_student_rank);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Drive.layOut(list);
        assertEquals("小红", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name_item_rank)).getText().toString());
        assertEquals("小明", ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_name_item_rank)).getText().toString());

        Drive.routeTo("/report/main"); // the report area's screen
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent report = Drive.next();
        assertEquals(12L, report.getLongExtra("extra_student_id", 0));
        assertEquals("小红", report.getStringExtra("extra_student_name"));
        assertEquals(7, report.getIntExtra("extra_focus_coin", 0));
    }
}
