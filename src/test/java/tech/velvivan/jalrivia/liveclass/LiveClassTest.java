package tech.velvivan.jalrivia.liveclass;

import static org.junit.Assert.assertEquals;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

import app.liveclass.viewmodels.FocusTeachingPlanListCoroutine;
import app.liveclass.viewmodels.HistoryViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import liveclass.dialogs.LiveClassEntryFragment;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.liveclass.data.services.local.StudentUdpService;
import tech.velvivan.jalrivia.liveclass.data.services.local.TeacherUdpService;
import tech.velvivan.jalrivia.liveclass.ui.activities.LiveClassActivity;
import tech.velvivan.jalrivia.liveclass.ui.fragments.LiveClassStarterFragment;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The live class (/liveclass/entry of the main screen, /liveclass/live_class), a teacher with a class logged in. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveClassTest {
    private BackendServer backend;

    @Before
    public void logInWithAClass() throws Exception {
        backend = Drive.startBackend();
        backend.schools.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\"}").getAsJsonObject());
        backend.classes.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"一班\",\"gradeId\":1,\"schoolId\":\"1\"}").getAsJsonObject());
        JsonObject teacher = backend.addUser("13812345678", "secret123", "TEACHER", "王老师");
        teacher.addProperty("schoolId", "1");
        teacher.getAsJsonArray("classes").add(1);
        MainScreenTest.logIn("13812345678", "secret123");
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void theStarterStartsAFocusClassWithTheChosenPlanAndOpensTheLiveClass() throws Exception {
        LiveClassStarterFragment starter = openStarter();
        // a category tab's plans (the tabs are the promote service's categories, DataStore.classGroupCache)
        HistoryViewModel model = starter.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FocusTeachingPlanListCoroutine(model, 1, null));
        RecyclerView plans = starter.requireView().findViewById(R.id.list_teaching_plan);
        until(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3);
        Drive.layOut(plans);
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        starter.requireView().findViewById(R.id.bt_start_focus_class).performClick();
        until(() -> !backend.classrooms.isEmpty());
        JsonObject classroom = backend.classrooms.get("1");
        assertEquals(1L, classroom.get("classId").getAsLong());
        assertEquals(2L, classroom.get("planId").getAsLong());
        until(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LiveClassActivity.class.getName(), Drive.next().getComponent().getClassName());
    }

    @Test
    public void theLiveGridShowsTheClassReceivesTheStudentsAttentionAndSendsTheLed() throws Exception {
        backend.students.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"小明\",\"loginName\":\"xiaoming\",\"studentId\":100001,"
                + "\"deviceSn\":\"SN1\",\"classId\":1,\"schoolId\":\"1\"}").getAsJsonObject());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // the teacher's service, which the live class starts and binds, and a student device's service
        ServiceController<TeacherUdpService> teacher = Robolectric.buildService(TeacherUdpService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TeacherUdpService.class),
                teacher.get().onBind(new Intent(app, TeacherUdpService.class)));
        ServiceController<StudentUdpService> student = Robolectric.buildService(StudentUdpService.class).create();
        ARouter.getInstance().build("/liveclass/live_class").navigation();
        LiveClassActivity live = Robolectric.buildActivity(LiveClassActivity.class, Drive.next()).setup().get();
        RecyclerView grid = live.findViewById(R.id.list_online_student);
        until(() -> grid.getAdapter().getItemCount() == 1);
        Drive.layOut(grid);
        assertEquals("小明", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_name)).getText().toString());

        student.get().sendAttentionData(72.0, true);
        until(() -> !teacher.get().getAttentionByStudent().isEmpty());
        assertEquals(Integer.valueOf(72), teacher.get().getAttentionByStudent().values().iterator().next().getAttention());

        Switch led = live.findViewById(R.id.switch_led);
        led.setChecked(true);
        idle(500);
        led.setChecked(false);
        until(() -> !student.get().isActive());

        live.findViewById(R.id.btn_pre_class_training).performClick();
        idle(100);
        assertEquals("tech.velvivan.jalrivia.training.ui.activity.PreClassTrainingActivity", Drive.next().getComponent().getClassName());
        student.destroy();
        teacher.destroy();
    }

    /** The main screen's live-class page and its starter. */
    private static LiveClassStarterFragment openStarter() throws Exception {
        MainScreenTest.routePages();
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        idle(100);
        int page = Arrays.asList(main.focusPathArray).indexOf("/liveclass/entry");
        ((ViewPager2) main.findViewById(R.id.pager_main)).setCurrentItem(page, false);
        idle(500);
        LiveClassEntryFragment entry = (LiveClassEntryFragment) main.getSupportFragmentManager().findFragmentByTag("f" + page);
        Fragment host = entry.getChildFragmentManager().findFragmentById(R.id.liveclass_nav_host);
        return (LiveClassStarterFragment) host.getChildFragmentManager().getFragments().get(0);
    }
}
