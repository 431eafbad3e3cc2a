/*
 * Robolectric tests that drive the settings screen and the pages it opens (award pool, feedback,
 * about, version dialog and video page) against an in-process backend. Before each test a backend
 * holding a logged-in teacher starts, and after each test it stops. The main looper is paused, so
 * the tests call Drive's idle and until between steps. They read the activities each step started
 * through next(), and they check results in two places: on screen, and in the backend's maps of
 * tokens, awards, orders, files and feedbacks. haveAClass, texts and GalleryProvider supply a
 * current class, row texts from a laid-out list, and a content type for a picked picture.
 */
package tech.velvivan.jalrivia.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.next;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.data.DataStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.file.Files;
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
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.preference.ui.activities.AboutActivity;
import tech.velvivan.jalrivia.preference.ui.activities.AwardPoolActivity;
import tech.velvivan.jalrivia.preference.ui.activities.CommonVideoActivity;
import tech.velvivan.jalrivia.preference.ui.activities.FeedbackActivity;
import tech.velvivan.jalrivia.preference.ui.activities.FeedbackResultActivity;
import tech.velvivan.jalrivia.preference.ui.activities.UserAgreementActivity;
import tech.velvivan.jalrivia.preference.ui.activities.VersionDialogActivity;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The settings page /preference/entry and what it opens: award pool, feedback, about and version. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PreferenceTest {
    /**
     * A new server is made for every test in logInAsTeacher, and the tests read its maps to check
     * what the app sent.
     */
    private BackendServer backend;

    /**
     * JUnit runs this before each test, so every test starts from a backend holding the teacher's
     * session.
     */
    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
    }

    /**
     * JUnit runs this after every test, failing ones included, so each test's server is stopped.
     */
    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void theSettingsListOpensEachEntryTheProfileAndLogsOut() throws Exception {
        // ARouter's navigation records the started intent, and next() hands it to the builder so
        // MainActivity gets the routed intent and its extras.
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        idle(100);
        RecyclerView menu = main.findViewById(R.id.list_focus_menu);
        // Position 4 of the focus menu is the settings page. It is found below under tag "f4", the
        // tag ViewPager2's FragmentStateAdapter gives the fragment of item 4.
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle(300);
        Fragment settings = main.getSupportFragmentManager().findFragmentByTag("f4");
        RecyclerView list = settings.requireView().findViewById(R.id.list_preference);
        // a teacher's list leaves out the headband
        assertEquals(List.of("奖品池", "账号与安全", "意见反馈", "关于我们"), texts(list, R.id.title_preference_item));
        // The user name arrives asynchronously, so the test polls until it shows rather than
        // asserting once.
        until(() -> "王老师".equals(((TextView) settings.requireView().findViewById(R.id.text_username)).getText().toString()));

        // The order follows the list's rows, so row i must start opened[i].
        String[] opened = {AwardPoolActivity.class.getName(), "tech.velvivan.jalrivia.user.ui.activities.AccountSecurityActivity",
                FeedbackActivity.class.getName(), AboutActivity.class.getName()};
        for (int i = 0; i < opened.length; i++) {
            // getChildAt(i) has all four rows because texts laid the list out above.
            list.getChildAt(i).performClick();
            idle(100);
            // next() takes the intent this click started, so each pass checks only its own row's
            // target.
            assertEquals(opened[i], next().getComponent().getClassName());
        }
        settings.requireView().findViewById(R.id.img_avatar).performClick();
        idle(100);
        assertEquals("tech.velvivan.jalrivia.user.ui.activities.ProfileActivity", next().getComponent().getClassName());

        settings.requireView().findViewById(R.id.text_logout).performClick();
        idle(100);
        assertEquals("tech.velvivan.jalrivia.user.ui.activities.LoginActivity", next().getComponent().getClassName());
        // Logging out must also drop the session at the backend, shown by its token map emptying.
        until(() -> backend.tokens.isEmpty());
    }

    @Test
    public void aTeacherAddsAnAwardWithAPictureEditsItsStockAndDeletesIt() throws Exception {
        // A current class must exist first; haveAClass makes one and asserts it.
        haveAClass();
        AwardPoolActivity pool = Robolectric.buildActivity(AwardPoolActivity.class).setup().get();
        idle(300);
        pool.findViewById(R.id.btn_add_award).performClick();
        idle(100);
        // editAwardDialog is the dialog the add button just opened; its decor view holds the
        // form's fields.
        View dialog = pool.editAwardDialog.getWindow().getDecorView();
        dialog.findViewById(R.id.image_add_image).performClick();
        // The picture picker is now up. The code below builds the picture a gallery would return:
        // a 480x320 PNG in the cache directory.
        idle(300);
        File picture = new File(pool.getCacheDir(), "prize.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(480, 320, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The provider under authority test.gallery reports image/png for the URI, and
        // registerInputStream makes the resolver hand out the PNG's bytes for the same URI.
        Robolectric.setupContentProvider(GalleryProvider.class, "test.gallery");
        shadowOf(pool.getContentResolver()).registerInputStream(Uri.parse("content://test.gallery/prize"), new java.io.FileInputStream(picture));
        // The result goes straight to the picker fragment, as if the gallery had answered with the
        // content URI.
        pool.getSupportFragmentManager().findFragmentByTag("ImagePickerDialog")
                .onActivityResult(77, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/prize")));
        idle(300);
        ((EditText) dialog.findViewById(R.id.edit_name)).setText("铅笔");
        ((EditText) dialog.findViewById(R.id.edit_price)).setText("30");
        ((EditText) dialog.findViewById(R.id.edit_stock)).setText("5");
        dialog.findViewById(R.id.btn_positive).performClick();
        // The award is saved only after the positive button, so the test waits until the backend
        // holds exactly one.
        until(() -> backend.awards.size() == 1);
        JsonObject award = backend.awards.values().iterator().next();
        // The three fields are joined into one string to check them together, giving "铅笔 30 5" for
        // the values typed above.
        assertEquals("铅笔 30 5", award.get("name").getAsString() + " " + award.get("price").getAsInt() + " " + award.get("stock").getAsInt());
        assertNotNull(backend.files.get(award.get("banner").getAsString().replace("https://media.example", "")));
        RecyclerView awards = pool.findViewById(R.id.list_award);
        until(() -> awards.getAdapter().getItemCount() == 1);

        Thread.sleep(1100);
        // texts lays the list out on every poll; the loop ends once the row exists and shows a
        // name, so getChildAt(0) is not null.
        until(() -> awards.getAdapter().getItemCount() == 1 && !texts(awards, R.id.text_name).isEmpty());
        awards.getChildAt(0).performClick();
        idle(100);
        View edit = pool.editAwardDialog.getWindow().getDecorView();
        ((EditText) edit.findViewById(R.id.edit_stock)).setText("9");
        edit.findViewById(R.id.btn_positive).performClick();
        // The test holds the JsonObject it read earlier, so it waits for the backend's update to
        // land in that same object.
        until(() -> award.get("stock").getAsInt() == 9);

        // In delete mode a tap on a row opens a confirmation dialog instead of the edit dialog.
        pool.findViewById(R.id.btn_delete_mode).performClick();
        Thread.sleep(1100);
        until(() -> awards.getAdapter().getItemCount() == 1 && !texts(awards, R.id.text_name).isEmpty());
        awards.getChildAt(0).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // Deleting sets the award's "deleted" flag in the backend rather than removing it, and the
        // list then drops the row.
        until(() -> award.get("deleted").getAsBoolean());
        until(() -> awards.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aStudentExchangesAnAwardAndTheTeacherConfirmsTheRecord() throws Exception {
        haveAClass();
        // The repository comes from Koin by its Kotlin class, with no qualifier and no parameters.
        preference.domain.AwardPoolRepository awards = org.koin.core.context.KoinContextHandler.INSTANCE.get()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(preference.domain.AwardPoolRepository.class), null, null);
        long classId = DataStore.lessonCache.getCurrentClassId();
        // The award is added through the repository, not the UI. The 3 is its stock and the 20 its
        // price, as the checks below show when stock goes from 3 to 2 and coins from 50 to 30.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, done) ->
                new preference.domain.AddAwardContinuation(awards, new tech.velvivan.jalrivia.preference.data.model.AddGoodsRequest(
                        classId, "橡皮", "https://media.example/upload/mall/b.png", "https://media.example/upload/mall/i.png", 3, 20)).invoke(done));
        // The student's account starts with 50 coins in school "1".
        JsonObject student = backend.addUser("xiaoming", "pupil123", "STUDENT", "小明");
        student.addProperty("schoolId", "1");
        student.addProperty("coin", 50);
        // a student of the class, as class management adds it: its account's class is the class of its student record
        backend.students.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"小明\",\"loginName\":\"xiaoming\",\"studentId\":100001,\"classId\":"
                + classId + ",\"schoolId\":\"1\"}").getAsJsonObject());
        // The session switches to the student, so the pages built next load the student's view.
        MainScreenTest.logIn("xiaoming", "pupil123");

        AwardPoolActivity pool = Robolectric.buildActivity(AwardPoolActivity.class).setup().get();
        RecyclerView list = pool.findViewById(R.id.list_award);
        until(() -> list.getAdapter().getItemCount() == 1);
        TextView coins = pool.findViewById(R.id.text_coin_count);
        until(() -> coins.getText().toString().contains("50"));
        // The call only lays the list out, so getChildAt(0) below has the row.
        texts(list, R.id.text_name);
        // A student gets no add button.
        assertEquals(View.GONE, pool.findViewById(R.id.btn_add_award).getVisibility());
        // Tapping the picture opens the "award_image" fragment with the award's image URL, not its
        // banner.
        list.getChildAt(0).findViewById(R.id.image).performClick();
        idle(100);
        Fragment picture = pool.getSupportFragmentManager().findFragmentByTag("award_image");
        assertEquals("https://media.example/upload/mall/i.png", picture.requireArguments().getString("image_url"));
        ((androidx.fragment.app.DialogFragment) picture).dismiss();
        idle(100);
        list.getChildAt(0).findViewById(R.id.btn_exchange).performClick();
        // An exchange makes one order, takes the price from the coins (50 − 20 = 30) and one from
        // the stock (3 − 1 = 2).
        until(() -> backend.orders.size() == 1);
        until(() -> coins.getText().toString().contains("30"));
        assertEquals(2, backend.awards.values().iterator().next().get("stock").getAsInt());

        // The teacher logs back in to see the student's order among the records.
        MainScreenTest.logIn("13812345678", "secret123");
        AwardPoolActivity teacher = Robolectric.buildActivity(AwardPoolActivity.class).setup().get();
        idle(300);
        tech.velvivan.base.widget.DataTabLayout tabs = teacher.findViewById(R.id.tab_message);
        ((android.widget.RadioGroup) tabs.getChildAt(0)).getChildAt(2).performClick(); // 待确认
        RecyclerView records = teacher.findViewById(R.id.list_coin_consume);
        until(() -> List.of("小明").equals(texts(records, R.id.text_title))); // a waiting record names its student
        records.getChildAt(0).findViewById(R.id.text_confirm).performClick();
        // Confirming the record sets the order's status to 1 in the backend.
        until(() -> backend.orders.values().iterator().next().get("status").getAsInt() == 1);
    }

    @Test
    public void feedbackNeedsTenCharactersAndSendsItsTextAndPicture() throws Exception {
        // The feedback page needs no class or award; it only needs the backend's session.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        idle(100);
        View submit = feedback.findViewById(R.id.btn_submit);
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("太短了");
        // "太短了" has three characters, under the ten the button needs.
        assertFalse(submit.isEnabled());
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("训练时头环经常断开连接");
        // "训练时头环经常断开连接" has eleven characters, so the button enables.
        assertTrue(submit.isEnabled());
        ((EditText) feedback.findViewById(R.id.edit_contact)).setText("13812345678");
        File shot = new File(feedback.getCacheDir(), "shot.jpg");
        Files.write(shot.toPath(), "a screenshot".getBytes());
        // A file URI goes straight to the activity's result handler, with no gallery involved.
        feedback.onActivityResult(77, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot))); // the gallery's answer
        // The picture is uploaded as soon as it is picked, before submit, so the test waits for
        // its bytes in the backend.
        until(() -> backend.files.values().stream().anyMatch(f -> new String(f).equals("a screenshot")));
        idle(300);
        submit.performClick();
        until(() -> backend.feedbacks.size() == 1);
        JsonObject sent = backend.feedbacks.values().iterator().next();
        assertEquals("训练时头环经常断开连接", sent.get("content").getAsString());
        assertEquals(1, sent.getAsJsonArray("pictures").size());
        // The polling goes through nextOrNull, because the result page may not have started yet
        // when polling begins.
        until(() -> FeedbackResultActivity.class.getName().equals(nextOrNull()));
    }

    @Test
    public void aboutShowsTheAgreementAndANewerVersionWhoseDialogStartsTheDownload() throws Exception {
        backend.publishVersion("class", 2, "1.1.0", "修复问题", false);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView newVersion = about.findViewById(R.id.tv_new_version);
        // The newer version is fetched asynchronously, so the label is polled until it names
        // 1.1.0.
        until(() -> newVersion.getText().toString().contains("1.1.0"));

        about.findViewById(R.id.tv_user_agreement).performClick();
        Intent agreement = next();
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://static.app.example/b/protocol/index.html", agreement.getStringExtra("extra_web_url"));

        // a tap and three quick taps more on the copyright offer to turn the debug log off (it starts on)
        for (int tap = 0; tap < 4; tap++) about.findViewById(R.id.tv_copyright).performClick();
        idle(300);
        // The snackbar's action view is found by Material's own ID, since the app's layout does
        // not define it.
        View action = about.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(about.getString(R.string.preference_confirm_close), ((TextView) action).getText().toString());
        action.performClick();
        // Tapping the action turns off the debug flag kept in the view model's shared preferences.
        assertFalse(about.getViewModel().sharedPreferences.isDebuggable());

        about.findViewById(R.id.tv_version_update).performClick();
        Intent version = next();
        assertEquals(VersionDialogActivity.class.getName(), version.getComponent().getClassName());
        // The dialog is built from the intent AboutActivity started, and it shows the newer
        // version's name.
        VersionDialogActivity dialog = Robolectric.buildActivity(VersionDialogActivity.class, version).setup().get();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_version)).getText().toString().contains("1.1.0"));
        Application app = RuntimeEnvironment.getApplication();
        // The service is created in advance and its binder registered with the shadow application,
        // so the dialog's bindService connects to this instance.
        tech.velvivan.jalrivia.preference.service.VersionUpgradeService service =
                Robolectric.buildService(tech.velvivan.jalrivia.preference.service.VersionUpgradeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, service.getClass()),
                service.onBind(new Intent(app, service.getClass())));
        dialog.findViewById(R.id.btn_upgrade).performClick(); // the app may not install packages yet: nothing is bound
        idle(100);
        // Without install permission, the upgrade tap binds nothing.
        assertEquals(0, shadowOf(app).getBoundServiceConnections().size());
        // Once package installs may be requested, the same tap binds the service.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.findViewById(R.id.btn_upgrade).performClick();
        idle(100);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // the service downloads the package the version names
        android.app.DownloadManager downloads = (android.app.DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The code takes request 0, or request 1 if that one is null.
        android.app.DownloadManager.Request request = shadowOf(downloads).getRequest(0) != null ? shadowOf(downloads).getRequest(0) : shadowOf(downloads).getRequest(1);
        // The download URI must equal the URL in the service's version model.
        assertEquals(service.getVersionModel().downloadUrl, shadowOf(request).getUri().toString());
    }

    @Test
    public void theVideoPagePlaysItsVideoPausesWithItsStartButtonAndGoesBack() throws Exception {
        // The title and video URI travel as route extras, and next() returns the resulting intent
        // for the activity builder.
        ARouter.getInstance().build("/preference/video").withString("EXTRA_VIDEO_TITLE", "专注力介绍")
                .withString("EXTRA_VIDEO_URI", "https://media.example/video/intro.mp4").navigation();
        org.robolectric.android.controller.ActivityController<CommonVideoActivity> controller = Robolectric.buildActivity(CommonVideoActivity.class, next()).setup();
        CommonVideoActivity page = controller.get();
        assertEquals("专注力介绍", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        // exoPlayerLazy is a Kotlin Lazy; getValue creates the player if needed, and the test
        // casts it to SimpleExoPlayer to read its state.
        com.google.android.exoplayer2.SimpleExoPlayer exo = (com.google.android.exoplayer2.SimpleExoPlayer) page.player.exoPlayerLazy.getValue();
        // The page prepares the video and starts it without a tap: READY with playWhenReady set.
        assertEquals(com.google.android.exoplayer2.Player.STATE_READY, exo.getPlaybackState());
        assertTrue(exo.getPlayWhenReady());

        // paused, the start button shows and a tap keeps the controls; the button plays on
        page.player.pause();
        View paused = page.findViewById(R.id.group_paused);
        assertEquals(View.VISIBLE, paused.getVisibility());
        // While paused, a touch does not hide the controls, so the start button stays reachable.
        assertFalse(page.player.getControllerHideOnTouch());
        page.findViewById(R.id.btn_start_video).performClick();
        assertTrue(exo.getPlayWhenReady());
        assertEquals(View.GONE, paused.getVisibility());
        assertTrue(page.player.getControllerHideOnTouch());

        // a rotation releases the player of the page it ends
        controller.recreate();
        assertEquals(com.google.android.exoplayer2.Player.STATE_IDLE, exo.getPlaybackState());
        // After recreate the controller holds a new activity, so the back button is tapped on that
        // one.
        page = controller.get();
        page.findViewById(R.id.btn_back).performClick();
        idle(100);
        assertTrue(page.isFinishing());
    }

    // ---- helpers ----

    /** The gallery: names the type of the picture it hands over as a content URI, as a device's gallery does. */
    public static class GalleryProvider extends android.content.ContentProvider {
        /**
         * onCreate returns true so Robolectric's setupContentProvider accepts the provider.
         */
        @Override public boolean onCreate() { return true; }

        @Override public String getType(Uri uri) { return "image/png"; }

        /**
         * The bytes come from registerInputStream, so query never returns rows.
         */
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }

        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }

        @Override public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** The teacher's school gets a class, made through the app's class management, and it becomes the app's class. */
    private void haveAClass() throws Exception {
        // The repository comes from Koin by its Kotlin class, like the award repository.
        app.classmanagement.domain.ClassRepository classes = org.koin.core.context.KoinContextHandler.INSTANCE.get()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.classmanagement.domain.ClassRepository.class), null, null);
        // The class "一班" is added through the class repository inside runBlocking, which passes
        // the continuation as the suspend function's last argument.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> classes.addClass(new tech.velvivan.jalrivia.classmanagement.data.models.AddClassRequest("一班", 1), done));
        // The lesson cache is refreshed so its current class ID reflects the new class.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, done) -> DataStore.lessonCache.refresh(done));
        // A positive ID shows the class became current; the award tests depend on it.
        assertTrue(DataStore.lessonCache.getCurrentClassId() > 0);
    }


    /**
     * Returns the class name of the next started activity, or null when none has started, so until
     * can poll it.
     */
    private static String nextOrNull() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Lays the list out and gives the text of view ID in each row. */
    private static List<String> texts(RecyclerView list, int id) {
        // Exact 1200x4000 specs make the RecyclerView create and place its rows; rows below 4000
        // pixels are not created, so only rows that fit are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 4000);
        List<String> out = new ArrayList<>();
        // Every row must hold a TextView with the given ID; a row without one throws on getText.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }
}
