/*
 * Drives the app's promote screens under Robolectric against a local BackendServer that holds
 * three promote records of user 1, each test building its activities itself and stepping the
 * paused main looper. The path runs from the main activity's first pager page, which holds the
 * promote pager, to its pages: the first is the course grid and the third is the homework card. A
 * grid card starts CourseMainActivity with the course id and category as extras, and that
 * activity's nested fragments start ClassTaskActivity or ShootingGameActivity after filling the
 * course params of the CourseService repository held in DataStore.classCache. Because the looper
 * is paused, every wait goes through idle or until, and each started intent is read back through
 * Drive.next.
 */
package tech.velvivan.jalrivia.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import app.data.DataStore;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.classtask.activity.ClassTaskActivity;
import tech.velvivan.jalrivia.course.game.hybrid.ShootingGameActivity;
import tech.velvivan.jalrivia.course.service.CourseService;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.promote.ui.activities.CourseMainActivity;
import tech.velvivan.jalrivia.promote.ui.fragments.CourseNestedFragment;
import tech.velvivan.jalrivia.promote.ui.fragments.CourseReportFragment;
import tech.velvivan.jalrivia.promote.ui.fragments.HomeworkCardFragment;
import tech.velvivan.jalrivia.promote.ui.fragments.PromoteCourseFragment;
import tech.velvivan.jalrivia.report.ui.fragment.ChartReportFragment;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The promote page (/promote/entry), the main screen's first page, of a user who did all items of the first plan. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PromoteTest {
    /**
     * Started fresh for each test in logInWithPromoteRecords and stopped in tearDown. Tests add
     * records or edit its teaching plans before opening any screen, since the screens read them
     * when they load.
     */
    private BackendServer backend;

    /**
     * Records 1 to 3 cover entities 1, 2 and 3. Only record 1 carries avgAttention, 72, which the
     * first test expects on the course page as the last focus, 72%.
     */
    @Before
    public void logInWithPromoteRecords() throws Exception {
        backend = Drive.startBackendWithTeacher();
        backend.records.put("1", JsonParser.parseString("{\"id\":1,\"kind\":\"promote\",\"userId\":\"1\",\"entityId\":1,\"avgAttention\":72}").getAsJsonObject());
        backend.records.put("2", JsonParser.parseString("{\"id\":2,\"kind\":\"promote\",\"userId\":\"1\",\"entityId\":2}").getAsJsonObject());
        backend.records.put("3", JsonParser.parseString("{\"id\":3,\"kind\":\"promote\",\"userId\":\"1\",\"entityId\":3}").getAsJsonObject());
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void theGridShowsTheCategoriesAndACompletedCourseOpensItsCoursePage() throws Exception {
        // ARouter starts the main activity, and Drive.next hands that intent to buildActivity, so
        // the activity runs with the extras the route set.
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        // With the looper paused, the fragments' posted work runs only while idle advances it.
        idle(500);
        // ViewPager2's FragmentStateAdapter tags each page fragment f plus its item id, so under
        // default ids f0 is the first page. The same rule finds the grid fragment in the page's
        // child manager.
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(page instanceof app.promote.coursegrid.PromoteMainFragment);
        ViewPager2 pager = page.requireView().findViewById(R.id.pager_promote_main);
        // The page fragments exist only once the pager's adapter has items, so the lookup by tag
        // waits for that.
        until(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        idle(500);
        Fragment courses = page.getChildFragmentManager().findFragmentByTag("f0");
        assertTrue(courses instanceof PromoteCourseFragment);
        RecyclerView grid = courses.requireView().findViewById(R.id.grid_promote_main);
        // Drive.layOut comes before findViewByPosition, which returns null for views that are not
        // laid out.
        until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        Drive.layOut(grid);
        assertEquals("专注呼吸入门", ((TextView) grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title_item_course_grid)).getText().toString());
        assertEquals("1/3·已完成", ((TextView) grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_index_progress)).getText().toString());

        // The extras checked below are what CourseMainActivity is given: the course id as a long
        // and the category as an int, 0 here.
        grid.getLayoutManager().findViewByPosition(0).performClick();
        Intent course = Drive.next();
        assertEquals(CourseMainActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1L, course.getLongExtra("extras_course_id", 0));
        assertEquals(0, course.getIntExtra("extra_promote_type", -1)); // the category, FOCUS

        // the course page: its items and report in the menu, the first item's page with the user's focus on it; its start
        // button opens the item (a type 4 course) through CourseService
        CourseMainActivity coursePage = Robolectric.buildActivity(CourseMainActivity.class, course).setup().get();
        RecyclerView menu = coursePage.findViewById(R.id.list_course_menu);
        // The menu has four entries, the last of them the course's report, which the second test
        // reaches at position 3.
        until(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 4);
        // The activity's primary fragment is a nav host whose shown page is its own primary
        // navigation fragment, so the lookup goes two managers deep.
        Fragment host = coursePage.getSupportFragmentManager().getPrimaryNavigationFragment();
        until(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CourseNestedFragment);
        CourseNestedFragment nested = (CourseNestedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // This is a wait rather than an assert because the focus value appears only after the
        // record is fetched. The 72 comes from record 1's avgAttention.
        until(() -> "72%".contentEquals(((TextView) nested.findCachedView(R.id.tv_last_focus)).getText()));
        assertEquals("跟着呼吸慢慢放松", ((TextView) nested.findCachedView(R.id.tv_short_hint)).getText().toString());
        // Starting the item fills the repository's course params, so the training id is read from
        // DataStore.classCache after the started activity is checked.
        nested.findCachedView(R.id.btn_start_video_course).performClick();
        assertEquals(ClassTaskActivity.class.getName(), Drive.next().getComponent().getClassName());
        assertEquals(1L, ((CourseService) DataStore.classCache).getRepository().getCourseParams().getTrainingId());
    }

    @Test
    public void theCourseMenusReportEntryShowsTheUsersItemsInTheChartReport() throws Exception {
        // A shared tail for records 4 and 5 whose final brace closes their objects: two attention
        // samples, 60 and 80, one minute apart.
        String eeg = ",\"eeg\":{\"attentionData\":[60,80],\"timestampData\":[0,60000],\"startTimestamp\":0,\"endTimestamp\":60000}}";
        // Records 4 and 5 are further records of entities 1 and 2 with avgAttention 70 and 90. The
        // second section's score is expected to contain 90, the value from record 5, since record
        // 2 has no avgAttention.
        backend.records.put("4", JsonParser.parseString("{\"id\":4,\"kind\":\"promote\",\"userId\":\"1\",\"entityId\":1,\"avgAttention\":70" + eeg).getAsJsonObject());
        backend.records.put("5", JsonParser.parseString("{\"id\":5,\"kind\":\"promote\",\"userId\":\"1\",\"entityId\":2,\"avgAttention\":90" + eeg).getAsJsonObject());
        // the course page as the grid's card opens it; the menu's last entry is the course's report
        Intent course = new Intent(RuntimeEnvironment.getApplication(), CourseMainActivity.class).putExtra("extras_course_id", 1L).putExtra("extra_promote_type", 1);
        // The intent is built directly, as the grid's card would build it, but with category 1.
        CourseMainActivity coursePage = Robolectric.buildActivity(CourseMainActivity.class, course).setup().get();
        RecyclerView menu = coursePage.findViewById(R.id.list_course_menu);
        until(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 4);
        Drive.layOut(menu);
        // Position 3 is the fourth and last menu entry, the report.
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        Fragment host = coursePage.getSupportFragmentManager().getPrimaryNavigationFragment();
        until(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CourseReportFragment);

        // its /report/chart_report: a section a plan item with the user's latest record of it
        Fragment report = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The chart report sits in CourseReportFragment's container as its child, so it is found
        // by container id rather than by navigation.
        until(() -> report.getChildFragmentManager().findFragmentById(R.id.container_course_report) instanceof ChartReportFragment);
        RecyclerView sections = report.getChildFragmentManager().findFragmentById(R.id.container_course_report).requireView().findViewById(R.id.list_section_report);
        until(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 2);
        Drive.layOut(sections);
        assertEquals("呼吸放松", ((TextView) sections.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title_item_section_report)).getText().toString());
        assertEquals("种树", ((TextView) sections.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_title_item_section_report)).getText().toString());
        assertTrue(((TextView) sections.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_score_item_section_report)).getText().toString().contains("90"));
    }

    /** The page of the course page's host (the nested course shown), once its short hint is HINT. */
    private static CourseNestedFragment nestedWithHint(CourseMainActivity coursePage, String hint) throws Exception {
        Fragment host = coursePage.getSupportFragmentManager().getPrimaryNavigationFragment();
        // Both conditions are in one wait because a reload can replace the primary fragment. The
        // hint is read from whichever fragment is primary at each poll, and the fragment returned
        // is the one whose hint matched.
        until(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CourseNestedFragment
                && hint.contentEquals(((TextView) ((CourseNestedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).findCachedView(R.id.tv_short_hint)).getText()));
        return (CourseNestedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aGameItemOpensWithItsWebPageAndTheCoursePageReloadsWhenItReturns() throws Exception {
        // plan 2 (听音专注), none of its items done: its first item, the shooting game, is the one to do
        Intent course = new Intent(RuntimeEnvironment.getApplication(), CourseMainActivity.class).putExtra("extras_course_id", 2L).putExtra("extra_promote_type", 0);
        CourseMainActivity coursePage = Robolectric.buildActivity(CourseMainActivity.class, course).setup().get();
        // The first item's hint marks the shooting game's page before its start button is clicked.
        nestedWithHint(coursePage, "专注才能打中靶子").findCachedView(R.id.btn_start_video_course).performClick();
        Intent game = Drive.next();
        assertEquals(ShootingGameActivity.class.getName(), game.getComponent().getClassName());
        // Starting a game item sets its web page URL on the repository's course params.
        assertEquals("https://static.app.example/b/game/shooting/index.html", ((CourseService) DataStore.classCache).getRepository().getCourseParams().getWebUrl());

        // its record reached the server; when the game returns, the course page shows the next item to do
        backend.records.put("6", JsonParser.parseString("{\"id\":6,\"kind\":\"promote\",\"userId\":\"1\",\"entityId\":4,\"avgAttention\":80}").getAsJsonObject());
        // Record 6, for entity 4, is stored before the result arrives because the page reloads on
        // return and fetches records again. Even a cancelled result with no data triggers that
        // reload.
        shadowOf(coursePage).receiveResult(game, android.app.Activity.RESULT_CANCELED, null);
        // Only the wait for the next item's hint matters here, so its return value is dropped.
        nestedWithHint(coursePage, "跟着呼吸慢慢放松");
    }

    @Test
    public void todaysHomeworkCardStartsTheClassTask() throws Exception {
        // Same route to the promote page as the first test.
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        idle(500);
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f0");
        ViewPager2 pager = page.requireView().findViewById(R.id.pager_promote_main);
        // Three pages, and index 2 is the homework card.
        until(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        // Switches without smooth scrolling so the page is created without animation frames.
        pager.setCurrentItem(2, false);
        idle(500);
        // Under the adapter's tag rule, f2 is the fragment at position 2.
        Fragment card = page.getChildFragmentManager().findFragmentByTag("f2");
        assertTrue(card instanceof HomeworkCardFragment);
        TextView start = card.requireView().findViewById(R.id.btn_start_homework);
        assertEquals("开始作业", start.getText().toString());
        start.performClick();
        // The click starts the class task only after further work, so the test polls the
        // application's started activities before taking the intent.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ClassTaskActivity.class.getName(), Drive.next().getComponent().getClassName());
        // LocalDate.toString gives ISO yyyy-MM-dd, so the homework day must be today's date in
        // that form.
        assertEquals(java.time.LocalDate.now().toString(), ((CourseService) DataStore.classCache).getRepository().getCourseParams().getHomeworkDay());
    }

    @Test
    public void withNoHomeworkPlanTheCardStillStartsTheClassTaskWithNoError() throws Exception {
        // Drops every plan of category 2 before the screen loads, so the card has no homework
        // plan.
        com.google.gson.JsonArray plans = backend.teachingPlans.getAsJsonArray("plans");
        // Iterating from the end keeps the unvisited indices valid while JsonArray.remove shifts
        // later entries down.
        for (int i = plans.size() - 1; i >= 0; i--) {
            if (plans.get(i).getAsJsonObject().get("category").getAsString().equals("2")) plans.remove(i);
        }
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        idle(500);
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f0");
        ViewPager2 pager = page.requireView().findViewById(R.id.pager_promote_main);
        until(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        pager.setCurrentItem(2, false);
        idle(500);
        page.getChildFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.btn_start_homework).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ClassTaskActivity.class.getName(), Drive.next().getComponent().getClassName());
        // No toast at all means the missing plan raised no error message.
        assertNull(ShadowToast.getLatestToast());
    }
}
