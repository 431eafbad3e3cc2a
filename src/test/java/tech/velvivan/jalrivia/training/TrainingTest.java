/*
 * Drives the main screen's training tab and the pre-class training screen against a local
 * BackendServer that is seeded with one school, one class and a teacher of that class, logged in
 * before each test. Each test routes with ARouter, builds the started activity from Drive.next(),
 * and advances the paused main looper with idle or until while it reads the backend's maps (locks,
 * favourites, records) to see what the app sent. The grid, title and preClassTitle helpers find
 * category pages by their fragment tags "f" plus the position, and lay a list out before they read
 * its rows, because an unmeasured RecyclerView has no row views. After each test the backend stops
 * only once the app's HTTP calls have drained.
 */
package tech.velvivan.jalrivia.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.training.fragment.CommonCategoryFragment;
import app.training.fragment.TrainingMainFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.jalrivia.training.ui.activity.PreClassTrainingActivity;
import tech.velvivan.jalrivia.training.ui.activity.TrainingIntroActivity;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The training tab (/training/entry) of the main screen, a teacher with a class logged in. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrainingTest {
    private BackendServer backend;

    @Before
    public void logInWithAClass() throws Exception {
        // Port 443 is one for the whole machine, so this waits up to two minutes while another run
        // holds it.
        backend = Drive.startBackend();
        backend.schools.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\"}").getAsJsonObject());
        // The class points back to school "1". Adding id 1 to the teacher's classes below makes it
        // the class whose id the lock must carry.
        backend.classes.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"一班\",\"gradeId\":1,\"schoolId\":\"1\"}").getAsJsonObject());
        com.google.gson.JsonObject teacher = backend.addUser("13812345678", "secret123", "TEACHER", "王老师");
        teacher.addProperty("schoolId", "1");
        // getAsJsonArray returns null when addUser made no "classes" member, and this line would
        // then throw a NullPointerException.
        teacher.getAsJsonArray("classes").add(1);
        // Logs in through the user service, so every test starts with a session already in place.
        MainScreenTest.logIn("13812345678", "secret123");
    }

    @After
    public void tearDown() throws Exception {
        // Waits up to 5 s for each of the app's five HTTP clients to finish its running and queued
        // calls, then stops the server even if a wait fails.
        Drive.stopBackend(backend);
    }

    @Test
    public void theTabPagesTheCategoriesWithTheirCoursesLocksThemForTheClassAndShowsTheFavourites() throws Exception {
        // openTab returns only after the pager has pages and page 0's grid has an adapter.
        TrainingMainFragment tab = openTab();
        ViewPager2 pages = tab.requireView().findViewById(R.id.pager_training_main);
        // Six pages, for the sub-categories of three categories.
        assertEquals(6, pages.getAdapter().getItemCount()); // the sub-categories of the three categories
        RecyclerView grid = grid(tab, 0);
        assertEquals("呼吸放松", title(grid, 0));
        assertEquals("身体扫描", title(grid, 1));

        // the lock box: unchecked, the courses can be picked; checked again, the picked ones are locked for the class
        CheckBox lock = tab.requireView().findViewById(R.id.cb_training_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        // The first click unchecks the box, which lets courses be picked. The idle gives the grid
        // a looper pass to rebind.
        lock.performClick();
        idle(100);
        // Lays the grid out at 1200 x 2000 px so that findViewByPosition(1) finds a built row.
        Drive.layOut(grid);
        grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.card_subcategory).performClick();
        // Checking the box again sends the lock. until polls for up to 30 s because the request
        // finishes off the main thread.
        lock.performClick();
        until(() -> backend.locks.size() == 1);
        com.google.gson.JsonObject locked = backend.locks.values().iterator().next();
        assertEquals(1102L, locked.get("resourceId").getAsLong());
        assertEquals(1L, locked.get("classId").getAsLong());

        // a page of games with favourites: the favourite box lists the user's favourites of that kind
        com.google.gson.JsonObject favourite = new com.google.gson.JsonObject();
        favourite.addProperty("id", 1);
        // The backend has one user, the teacher, so this favourite belongs to the logged-in user.
        favourite.addProperty("userId", backend.users.values().iterator().next().get("id").getAsLong());
        favourite.addProperty("type", 14);
        favourite.addProperty("resourceId", 1401);
        favourite.addProperty("created", System.currentTimeMillis());
        backend.favourites.put("1", favourite);
        // With smoothScroll false the pager jumps straight to page 4, and that page's fragment is
        // created on a later looper pass, hence the until.
        pages.setCurrentItem(4, false);
        // Waits for the page's course adapter first, so the check after the favourites click sees
        // the adapter actually change.
        until(() -> grid(tab, 4).getAdapter() instanceof e.a.b.f.a.adapter.TrainingCategoryAdapter); // its courses first
        CheckBox favourites = tab.requireView().findViewById(R.id.cb_training_favourite);
        assertEquals(View.VISIBLE, favourites.getVisibility());
        favourites.performClick();
        // The favourites box swaps the grid's adapter, and the count settles at the one seeded
        // favourite.
        until(() -> grid(tab, 4).getAdapter() instanceof e.a.b.f.a.adapter.CategoryAdapter && grid(tab, 4).getAdapter().getItemCount() == 1);
        assertEquals("静夜思", title(grid(tab, 4), 0));

        // a tapped category tab shows its page in place
        ((DataTabLayout) tab.requireView().findViewById(R.id.tab_training_category)).radioGroup.getChildAt(2).performClick();
        // Gives the pager time to move to the tapped category's page.
        idle(500);
        assertEquals(2, pages.getCurrentItem());
        // Child 0 of ViewPager2 is its inner RecyclerView. A left of 0 for position 2 means the
        // page sits fully in place and is not mid-scroll.
        assertEquals(0, ((RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(2).getLeft());
    }

    @Test
    public void aCourseOpensItsIntroductionWhoseStartOpensTheCourseThroughCourseService() throws Exception {
        TrainingMainFragment tab = openTab();
        ((ViewPager2) tab.requireView().findViewById(R.id.pager_training_main)).setCurrentItem(2, false);
        // Before any group is chosen, page 2's grid shows a single entry.
        until(() -> grid(tab, 2).getAdapter() != null && grid(tab, 2).getAdapter().getItemCount() == 1);
        // the page's courses in the groups of their kinds: 选择性注意, 观察力, 微课
        CommonCategoryFragment page = (CommonCategoryFragment) tab.getChildFragmentManager().findFragmentByTag("f2");
        ((DataTabLayout) page.requireView().findViewById(R.id.tab_training_group)).radioGroup.getChildAt(2).performClick();
        // the list takes the group's courses once its adapter has compared them with the shown ones (off the main thread)
        until(() -> "专注力微课".equals(title(grid(tab, 2), 0)));
        RecyclerView grid = grid(tab, 2);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("专注力微课", title(grid, 0));
        // The card starts the intro through a route that fires after a looper pass.
        // peekNextStartedActivity does not consume the intent, so Drive.next can still take it.
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_subcategory).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TrainingIntroActivity intro = Robolectric.buildActivity(TrainingIntroActivity.class, Drive.next()).setup().get();
        assertEquals("专注力微课", ((TextView) intro.findViewById(R.id.tv_training_intro_name)).getText().toString());
        assertEquals("一节讲专注力的小课，附课件。", ((TextView) intro.findViewById(R.id.tv_training_intro_content)).getText().toString());

        intro.findViewById(R.id.btn_training_intro_start).performClick();
        // The intro's start button launches the video screen within the click, so no wait is
        // needed here.
        assertEquals(tech.velvivan.jalrivia.course.video.CourseVideoActivity.class.getName(), Drive.next().getComponent().getClassName());
        // Reads CourseRepository from Koin's global context (no qualifier). Its course params hold
        // what CourseService set for the course it started.
        app.course.repository.CourseRepository courses = org.koin.core.context.KoinContextHandler.INSTANCE.get()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.course.repository.CourseRepository.class), null, null);
        assertEquals(1303L, courses.getCourseParams().getTrainingId());
        assertEquals(BackendServer.videoUrl("focus-lesson-1.mp4"), courses.getCourseParams().getVideoUrl());
    }

    @Test
    public void preClassTrainingListsTheRelaxAndFocusCoursesInTabsAndARowOpensItsCourse() throws Exception {
        ARouter.getInstance().build("/training/pre_class_training").navigation();
        PreClassTrainingActivity page = Robolectric.buildActivity(PreClassTrainingActivity.class, Drive.next()).setup().get();
        RecyclerView list = page.findViewById(R.id.list_pre_training);
        // The adapter is set only once the screen's courses have loaded.
        until(() -> list.getAdapter() != null);
        // The relax tab is shown first and holds two rows.
        assertEquals("呼吸放松", preClassTitle(list, 0)); // the relax tab first
        assertEquals(2, list.getAdapter().getItemCount());

        // the focus tab: its rows, grouped by their groups; a game row opens its game through CourseService
        android.widget.RadioGroup labels = ((DataTabLayout) page.findViewById(R.id.data_tab_pre_training)).radioGroup;
        labels.getChildAt(1).performClick();
        idle(100);
        RecyclerView focus = page.findViewById(R.id.list_pre_training);
        assertEquals("种树", preClassTitle(focus, 0));
        assertEquals("选择性注意", ((android.widget.RadioButton) ((DataTabLayout) page.findViewById(R.id.sub_data_tab_pre_training)).radioGroup.getChildAt(1)).getText().toString());
        // Drive.next fails if the started activity isn't declared in the manifest.
        focus.getLayoutManager().findViewByPosition(0).performClick();
        idle(100);
        Intent game = Drive.next();
        assertEquals(PlantTreeGameActivity.class.getName(), game.getComponent().getClassName());
        app.course.repository.CourseRepository courses = org.koin.core.context.KoinContextHandler.INSTANCE.get()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.course.repository.CourseRepository.class), null, null);
        // 180 is the duration the row passes to CourseService for its game.
        assertEquals(180, courses.getCourseParams().getDuration()); // its duration

        // the game, played and ended, uploads its record: a training record of no course (the row starts it with none)
        MainScreenTest.dart("headbandState", "contacted");
        // Built from the same intent, with the headband reported as in contact just before.
        PlantTreeGameActivity tree = Robolectric.buildActivity(PlantTreeGameActivity.class, game).setup().get();
        idle(1000);
        // A focus reading arrives between two idles, so the running game receives it before it
        // ends.
        MainScreenTest.dart("focus", "80");
        idle(1000);
        // The record uploads asynchronously, so until polls the backend's records.
        tree.finishTraining();
        until(() -> !backend.records.isEmpty());
        com.google.gson.JsonObject record = backend.records.values().iterator().next();
        assertEquals("training", record.get("kind").getAsString());
        // entityId is JSON null because the row starts the game without a course.
        assertTrue(record.get("entityId").isJsonNull());
    }

    /** The main screen's training tab, its categories loaded. */
    private static TrainingMainFragment openTab() throws Exception {
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        idle(100);
        RecyclerView menu = main.findViewById(R.id.list_focus_menu);
        // Menu position 1 opens the training tab, whose fragment carries tag "f1".
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(500);
        TrainingMainFragment tab = (TrainingMainFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        // Waits for both the pager's pages and page 0's grid adapter before returning.
        until(() -> ((ViewPager2) tab.requireView().findViewById(R.id.pager_training_main)).getAdapter().getItemCount() > 0
                && grid(tab, 0).getAdapter() != null);
        return tab;
    }

    /** The course grid of category page N. */
    private static RecyclerView grid(TrainingMainFragment tab, int n) {
        // findFragmentByTag returns null for a page that isn't created yet, and requireView would
        // then throw. Callers therefore switch to the page and wait first.
        CommonCategoryFragment page = (CommonCategoryFragment) tab.getChildFragmentManager().findFragmentByTag("f" + n);
        return page.requireView().findViewById(R.id.list_training_subcategory);
    }

    private static String preClassTitle(RecyclerView grid, int n) {
        Drive.layOut(grid);
        return ((TextView) grid.getLayoutManager().findViewByPosition(n).findViewById(R.id.tv_pre_training_title)).getText().toString();
    }

    private static String title(RecyclerView grid, int n) {
        // Lays the grid out first so that findViewByPosition(n) finds a built row.
        Drive.layOut(grid);
        return ((TextView) grid.getLayoutManager().findViewByPosition(n).findViewById(R.id.tv_subcategory_title)).getText().toString();
    }
}
