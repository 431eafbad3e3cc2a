/*
 * Robolectric tests with a paused main looper that drive ClassManagementActivity against an
 * in-process BackendServer. Each test gets a fresh server with a teacher, and the server is
 * stopped after the test. Each test opens the screen the way the app's route does and works its
 * dialogs, popups and lists through the helpers at the end. It checks both what the UI shows
 * (toasts, list rows, labels) and what the backend stored. With the looper paused, posted work
 * runs only inside idle or until, so every click is followed by one of them.
 */
package tech.velvivan.jalrivia.classmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import app.classmanagement.editstudent.AddClassDialog;
import app.data.DataStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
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
import tech.velvivan.jalrivia.classmanagement.ui.activity.ClassManagementActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;

/** Class management (/classmanagement/main): classes, students, moving a student. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ClassManagementTest {
    /**
     * Replaced for every test, so class and student ids restart at 1; the second class added is
     * key "2".
     */
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after failed tests too, so no server outlives its test.
        Drive.stopBackend(backend);
    }

    @Test
    public void aClassIsAddedWithItsGradeListedAndPickedAsTheAppsClass() throws Exception {
        ClassManagementActivity screen = open();
        // Grade argument 0 picks the first popup row (小学一年级); argument 2 picks the third row,
        // stored as gradeId 3.
        addClass(screen, 0, "一班");
        assertTrue(ShadowToast.showedToast("添加班级成功"));
        addClass(screen, 2, "二班");
        JsonObject second = backend.classes.get("2");
        // Name and gradeId are joined so one assertion checks both.
        assertEquals("二班 3", second.get("name").getAsString() + " " + second.get("gradeId").getAsString());

        screen.findViewById(R.id.rb_class_tab).performClick();
        idle(300);
        RecyclerView classes = screen.findViewById(R.id.list_class);
        until(() -> classes.getAdapter().getItemCount() == 2);
        // The add button is hidden while the class tab is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_add).getVisibility());
        // rows joins the grade and class name of each row with a space.
        assertEquals(List.of("小学一年级 一班", "小学三年级 二班"), rows(classes, R.id.tv_grade_item_class, R.id.tv_class_item_class));

        List<Intent> broadcasts = new ArrayList<>();
        // This receiver collects local CLASS_CHANGE broadcasts, so the count after the pick shows
        // exactly one was sent.
        LocalBroadcastManager.getInstance(screen).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("tech.velvivan.jalrivia.action.CLASS_CHANGE"));
        screen.findViewById(R.id.tv_class).performClick();
        idle(300);
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AvailableClassPickerDialog");
        // Row 1 is the second class. Picking it makes class 2 current, sends one broadcast, writes
        // grade and name with no space into the chip, and closes the picker.
        click(picker.requireView().findViewById(R.id.list_class), 1);
        assertEquals(1, broadcasts.size());
        assertEquals(2L, DataStore.lessonCache.getCurrentClassId());
        assertEquals("小学三年级二班", ((TextView) screen.findViewById(R.id.tv_class)).getText().toString());
        assertFalse(picker.isAdded());
    }

    @Test
    public void addClassRefusesAMissingGradeOrNameAndShowsTheServersRefusal() throws Exception {
        ClassManagementActivity screen = open();
        // The dialog is opened directly rather than through addClass, so it can be submitted
        // empty.
        new AddClassDialog().show(screen.getSupportFragmentManager(), "add_class");
        idle(300);
        AddClassDialog dialog = (AddClassDialog) screen.getSupportFragmentManager().findFragmentByTag("add_class");
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        pickGrade(dialog, 0);
        // Real time must pass before the confirm button accepts another click.
        Thread.sleep(1100);
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写班级名称", ShadowToast.getTextOfLatestToast());
        addClass(screen, 0, "一班");
        // The same grade and name a second time gets the failure toast, and the backend keeps only
        // one class.
        addClass(screen, 0, "一班");
        assertTrue(ShadowToast.showedToast("添加班级失败"));
        assertEquals(1, backend.classes.size());
    }

    @Test
    public void studentsAreAddedOneAndSeveralAtATimeRemovedAndResetAndLogInWithThePrintedPassword() throws Exception {
        ClassManagementActivity screen = open();
        addClass(screen, 0, "一班");
        // A fresh screen is opened after the add; the wait then confirms the backend holds the
        // class.
        screen = open();
        until(() -> backend.classes.size() == 1);
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        // The backend prints each initial password to standard output, so it is captured here and
        // parsed after the reset.
        System.setOut(new java.io.PrintStream(printed, true));

        screen.findViewById(R.id.iv_add).performClick();
        idle(300);
        DialogFragment add = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AddStudentDialog");
        // The dialog's nested nav host shows the single-add page first.
        Fragment single = page(add);
        ((EditText) single.requireView().findViewById(R.id.et_name_single_add)).setText("小红");
        ((EditText) single.requireView().findViewById(R.id.et_email_single_add)).setText("xh@school.cn");
        single.requireView().findViewById(R.id.btn_positive_single_add).performClick();
        // The dialog closes itself once the add succeeds.
        until(() -> !add.isAdded());
        assertEquals(1, backend.students.size());
        RecyclerView list = screen.findViewById(R.id.list_student);
        until(() -> list.getAdapter().getItemCount() == 1);

        Thread.sleep(1100); // the add button takes one click a second
        screen.findViewById(R.id.iv_add).performClick();
        idle(300);
        DialogFragment addMany = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AddStudentDialog");
        android.widget.Switch toggle = addMany.requireView().findViewById(R.id.switch_is_add_multi);
        // the toggle's labels are in the app's font
        assertEquals(androidx.core.content.res.ResourcesCompat.getFont(screen, R.font.source_han_sans_cn_medium),
                ((classmanagement.widget.ToggleDrawable) toggle.getTrackDrawable()).getTextPaint().getTypeface());
        // Switching the toggle moves the dialog's nav host to the multi-add page that page()
        // returns next.
        toggle.performClick();
        idle(300);
        Fragment multi = page(addMany);
        ((EditText) multi.requireView().findViewById(R.id.et_count_multi_add)).setText("60");
        multi.requireView().findViewById(R.id.btn_positive_multi_add).performClick();
        // 60 is outside the range 1 to 50; the server refuses it and its message is shown as the
        // toast.
        until(() -> ShadowToast.showedToast("每次添加学生人数须在1到50之间")); // the server's refusal, not its status text
        ((EditText) multi.requireView().findViewById(R.id.et_count_multi_add)).setText("3");
        multi.requireView().findViewById(R.id.btn_positive_multi_add).performClick();
        // 1 + 3 = 4 rows; the generated students are 学生1 to 学生3 with no email.
        until(() -> list.getAdapter().getItemCount() == 4);
        // the class list's refresh after the add reloads the students too: let it settle (in real time too, for the backend's
        // answer) before checking one, or the reload drops the check
        for (int i = 0; i < 30; i++) {
            // Each of the 30 rounds gives 50 ms of real time and 50 ms of looper time, about 1.5 s
            // of each in all.
            Thread.sleep(50);
            idle(50);
        }
        // An empty email leaves a trailing space, as in "学生1 ".
        assertEquals(List.of("小红 xh@school.cn", "学生1 ", "学生2 ", "学生3 "), rows(list, R.id.tv_name_item_student, R.id.tv_email_item_student));

        assertFalse(screen.findViewById(R.id.iv_delete).isEnabled());
        // Row 1 is 学生1; checking it is what enables the delete button.
        list.getChildAt(1).findViewById(R.id.cb_item_student).performClick();
        assertTrue(screen.findViewById(R.id.iv_delete).isEnabled());
        screen.findViewById(R.id.iv_delete).performClick();
        confirm();
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, backend.students.size());

        // Only the checked 学生1 is gone, and the order of the rest is kept.
        assertEquals(List.of("小红", "学生2", "学生3"), rows(list, R.id.tv_name_item_student));
        // Row 0 is 小红, whose password is reset; the wait below sees the backend clear her email to
        // JSON null.
        list.getChildAt(0).findViewById(R.id.tv_reset_item_student).performClick();
        confirm();
        until(() -> backend.students.get("1").get("email").isJsonNull());
        // Output is restored before parsing, so the lines read below are only those printed since
        // capture began.
        System.setOut(out);

        // each add and the reset print the student's initial password; a removed student's account goes
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\[backend] student (\\S+) password (\\S+)").matcher(printed.toString());
        List<String> accounts = new ArrayList<>();
        while (m.find()) accounts.add(m.group(1) + " " + m.group(2));
        // Five lines: one single add, three from the multi add and one reset. In print order,
        // index 1 is 学生1 and index 4 is 小红's reset.
        assertEquals(5, accounts.size());
        String xiaohong = backend.students.get("1").get("loginName").getAsString(), removed = accounts.get(1).split(" ")[0];
        // The reset line names 小红's login but differs from her first line, so the password
        // changed.
        assertTrue(accounts.get(4).startsWith(xiaohong + " ") && !accounts.get(4).equals(accounts.get(0)));
        assertFalse(backend.users.containsKey(removed));
        // The new password from the reset must log her in, and the store then reports her login
        // and display name.
        tech.velvivan.jalrivia.ui.MainScreenTest.logIn(xiaohong, accounts.get(4).split(" ")[1]);
        assertEquals(xiaohong + " 小红", DataStore.lessonCache.getLoginName() + " " + DataStore.lessonCache.getDisplayName());
    }

    @Test
    public void aStudentMovesToTheClassPickedInTheEditDialog() throws Exception {
        ClassManagementActivity screen = open();
        addClass(screen, 0, "一班");
        // Two classes in different grades, so the edit popup offers two rows.
        addClass(screen, 1, "二班");
        screen = open();
        screen.findViewById(R.id.iv_add).performClick();
        idle(300);
        DialogFragment add = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AddStudentDialog");
        Fragment single = page(add);
        ((EditText) single.requireView().findViewById(R.id.et_name_single_add)).setText("小明");
        single.requireView().findViewById(R.id.btn_positive_single_add).performClick();
        RecyclerView list = screen.findViewById(R.id.list_student);
        until(() -> list.getAdapter().getItemCount() == 1);
        // Whichever class the new student landed in, the move below picks the other one.
        String from = backend.students.get("1").get("classId").getAsString();

        // Called only to lay out the list, so child 0 exists to click.
        rows(list, R.id.tv_name_item_student);
        list.getChildAt(0).performClick();
        idle(300);
        // The edit dialog lives two fragment levels down: the activity's primary navigation
        // fragment, then its current page.
        Fragment tab = screen.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        DialogFragment edit = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("EditStudentDialog");
        assertEquals("小明", ((TextView) edit.requireView().findViewById(R.id.tv_name)).getText().toString());
        edit.requireView().findViewById(R.id.tv_checked_class).performClick();
        // From "1" the target is "2", and from "2" it is "1".
        String to = from.equals("1") ? "2" : "1";
        // Popup row index is the class id minus 1, so class 2 is row 1; this holds while the rows
        // follow the id order.
        pickInPopup(Integer.parseInt(to) - 1);
        edit.requireView().findViewById(R.id.btn_confirm).performClick();
        until(() -> to.equals(backend.students.get("1").get("classId").getAsString()));
        until(() -> !edit.isAdded());
        assertTrue(ShadowToast.showedToast("班级修改成功"));
    }

    // ---- helpers ----

    /** Opens /classmanagement/main as the main screen's class chip does. */
    private static ClassManagementActivity open() throws Exception {
        // ARouter starts the activity on the shadow application. The test takes the recorded
        // intent and builds the activity from it, so the route's extras arrive as in the app.
        ARouter.getInstance().build("/classmanagement/main").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs create, start and resume, and the idle lets the first loads settle.
        ClassManagementActivity screen = Robolectric.buildActivity(ClassManagementActivity.class, intent).setup().get();
        idle(500);
        return screen;
    }

    /** Adds a class through AddClassDialog: grade number GRADE of its list, then the name. */
    private void addClass(ClassManagementActivity screen, int grade, String name) throws Exception {
        new AddClassDialog().show(screen.getSupportFragmentManager(), "add_class");
        idle(300);
        AddClassDialog dialog = (AddClassDialog) screen.getSupportFragmentManager().findFragmentByTag("add_class");
        // The grade popup is empty until the grades arrive, so picking waits for them.
        until(() -> !AddClassDialog.getViewModel(dialog).getGradeList().isEmpty());
        pickGrade(dialog, grade);
        ((EditText) dialog.requireView().findViewById(R.id.et_class_name_inner)).setText(name);
        // Real time must pass since the last confirm click, or this click is not taken.
        Thread.sleep(1100);
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        // The dialog closes only on a successful add. A refused add leaves it open, and the same
        // wait also covers that case.
        until(() -> !dialog.isAdded());
        idle(300);
    }

    private static void pickGrade(AddClassDialog dialog, int grade) throws Exception {
        until(() -> !AddClassDialog.getViewModel(dialog).getGradeList().isEmpty());
        dialog.requireView().findViewById(R.id.tv_checked_grade).performClick();
        pickInPopup(grade);
    }

    /** Picks row N of the last shown PromotePopup. */
    private static void pickInPopup(int n) throws Exception {
        idle(100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView items = popup.getContentView().findViewById(R.id.list_popup);
        // A null view is enough: the position and id, both n, select the row.
        items.performItemClick(null, n, n);
        idle(100);
    }

    /** The page the dialog's nested nav graph shows. */
    private static Fragment page(DialogFragment dialog) {
        // The nav host inside the dialog holds the pages; its primary navigation fragment is the
        // one currently shown.
        return dialog.getChildFragmentManager().findFragmentById(R.id.nav_host_add_student_dialog)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The positive button of the shown ConfirmDialog. */
    private static void confirm() throws Exception {
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idle(300);
    }

    /** Lays the list out and gives each row's texts of the given views, joined by a space. */
    private static List<String> rows(RecyclerView list, int... ids) {
        // A RecyclerView has children only for rows that are laid out. Measuring it at 1000 by
        // 4000 px and laying it out creates them for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            // Texts are joined with single spaces, with none before the first. Name and an empty
            // email give "学生1 ".
            for (int id : ids) row.append(row.length() == 0 ? "" : " ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            out.add(row.toString());
        }
        return out;
    }

    private static void click(RecyclerView list, int n) throws Exception {
        // No ids are passed, so this only lays the list out; the strings it returns are empty.
        rows(list);
        list.getChildAt(n).performClick();
        idle(300);
    }
}
