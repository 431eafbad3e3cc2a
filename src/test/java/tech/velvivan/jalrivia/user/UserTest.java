/*
 * Tests the user screens against an in-process backend holding one teacher and one student, which
 * is started and stopped around each test. Every flow begins at the splash through startLogin, and
 * started() then builds whichever activity the app started last. The until helper waits for
 * backend answers, and checks read the backend's users, tokens, codes, schools and files
 * afterwards. SMS codes are read from the backend under "phone#channel" keys; this file uses
 * channel 2 for a forgotten password, 4 for a new phone and 1 for registration.
 */
package tech.velvivan.jalrivia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.routeTo;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.data.DataStore;
import app.di.AppPreferences;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.ui.activity.SplashActivity;
import tech.velvivan.jalrivia.user.ui.activities.AccountSecurityActivity;
import tech.velvivan.jalrivia.user.ui.activities.LoginActivity;
import tech.velvivan.jalrivia.user.ui.activities.ProfileActivity;
import tech.velvivan.jalrivia.user.ui.activities.RegisterActivity;

/** The user area: login, saved accounts, forgot password, account security, register, profile, token expiry. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserTest {
    /**
     * The teacher's login; the student signs in by account name instead.
     */
    static final String PHONE = "13812345678", PASSWORD = "secret123";
    BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = tech.velvivan.jalrivia.testing.Drive.startBackend();
        server.addUser(PHONE, PASSWORD, "TEACHER", "王老师");
        server.addUser("xiaoming", "pupil123", "STUDENT", "小明");
    }

    @After
    public void stopBackend() throws Exception {
        tech.velvivan.jalrivia.testing.Drive.stopBackend(server);
    }

    @Test
    public void loginFromTheStartChecksThePhoneMapsTheRefusalsAndGoesToMain() throws Exception {
        // Turning organizationEnable off in the app config hides the registration link.
        server.appConfig.addProperty("organizationEnable", false);
        LoginActivity login = startLogin();
        idle(300);
        assertEquals(View.GONE, login.findViewById(R.id.tv_organization_register).getVisibility());
        // The remember-password box appears only on the teacher tab.
        assertEquals(View.GONE, login.findViewById(R.id.check_remember).getVisibility());
        assertEquals("密码错误", tryLogin(login, "xiaoming", "wrong-pass", R.id.text_password_tip));
        login.findViewById(R.id.user_tab_teacher).performClick();
        idle(100);
        assertEquals(View.VISIBLE, login.findViewById(R.id.check_remember).getVisibility());
        assertEquals("请输入手机号", ((EditText) login.findViewById(R.id.edit_account)).getHint().toString());

        // Account refusals show under the account field and password refusals under the password
        // field; tryLogin reads the field given to it.
        assertEquals("请输入正确的手机号", tryLogin(login, "1381234", PASSWORD, R.id.text_account_tip));
        assertEquals("账号不存在", tryLogin(login, "13900000000", PASSWORD, R.id.text_account_tip));
        assertEquals("密码错误", tryLogin(login, PHONE, "wrong-pass", R.id.text_password_tip));

        // Routes /app/main so that the screen opened after login can be seen as Drive.RouteTarget.
        routeTo("/app/main");
        ((android.widget.CheckBox) login.findViewById(R.id.check_remember)).setChecked(true);
        type(login, PHONE, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        until(() -> DataStore.lessonCache.isLoggedIn());
        idle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(tech.velvivan.jalrivia.testing.Drive.RouteTarget.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The stored authorization is "Bearer " followed by the token, and the bare token is the
        // key in the backend's token map.
        String token = DataStore.lessonCache.getAuthorization().replace("Bearer ", "");
        assertEquals(PHONE, server.tokens.get(token).get("loginName").getAsString());
        assertEquals("王老师", DataStore.lessonCache.getDisplayName());
        assertTrue(DataStore.lessonCache.isTeacher());
    }

    @Test
    public void savedAccountsFillOnPickAndGoOnClear() throws Exception {
        // Logging in with remember on saves the account for the dropdown list.
        LoginActivity first = loginAsTeacher(true);
        assertTrue(first.isFinishing());
        // A second login screen, built without an intent, should offer the saved account.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(300);
        login.findViewById(R.id.user_tab_teacher).performClick();
        login.findViewById(R.id.img_dropdown).performClick();
        idle(300);
        android.widget.PopupWindow popup = login.dropdownPopup;
        assertTrue(popup.isShowing());
        androidx.recyclerview.widget.RecyclerView list = popup.getContentView().findViewById(R.id.list_account);
        // The popup list gets no layout pass of its own, so it is measured and laid out at 900 ×
        // 600 by hand before its rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 600);
        assertEquals(1, list.getChildCount());
        assertEquals(PHONE, ((TextView) list.getChildAt(0).findViewById(R.id.text_mobile)).getText().toString());
        // Picking a row fills both the account and the password and closes the popup.
        list.getChildAt(0).performClick();
        idle(100);
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.edit_account)).getText().toString());
        assertEquals(PASSWORD, ((EditText) login.findViewById(R.id.edit_password)).getText().toString());
        assertFalse(popup.isShowing());
        // Clearing the row removes the saved account but leaves the filled account text as it is.
        list.getChildAt(0).findViewById(R.id.img_clear).performClick();
        idle(100);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.edit_account)).getText().toString());
    }

    @Test
    public void forgotPasswordSendsACodeCountsDownVerifiesAndResets() throws Exception {
        LoginActivity login = startLogin();
        login.findViewById(R.id.text_forget).performClick();
        Activity security = started(AccountSecurityActivity.class);
        TextView send = security.findViewById(R.id.btn_send_code), tip = security.findViewById(R.id.text_tip);
        ((EditText) security.findViewById(R.id.et_mobile)).setText("13900000000");
        // An unknown phone is refused with an account tip and no code is sent.
        send.performClick();
        until(() -> tip.getText().length() > 0);
        assertEquals("账号不存在", tip.getText().toString());
        ((EditText) security.findViewById(R.id.et_mobile)).setText(PHONE);
        send.performClick();
        // The countdown starts at 59 s and disables the button; 2 s later it reads 57 s, one step
        // for each second.
        until(() -> "59秒".equals(send.getText().toString()));
        assertFalse(send.isEnabled());
        idle(2_000);
        assertEquals("57秒", send.getText().toString());
        ((EditText) security.findViewById(R.id.et_code)).setText("000000".equals(sms(PHONE, 2)) ? "111111" : "000000");
        security.findViewById(R.id.btn_next).performClick();
        until(() -> tip.getText().length() > 0);
        assertEquals("验证码错误", tip.getText().toString());
        idle(100);
        // A wrong code must show as a tip, not as a network-failure toast.
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("网络连接失败，请检查网络"));
        ((EditText) security.findViewById(R.id.et_code)).setText(sms(PHONE, 2));
        security.findViewById(R.id.btn_next).performClick();
        // The new-password step appears; in the forgotten-password flow the old-password field
        // stays hidden.
        until(() -> security.findViewById(R.id.et_new_password) != null);
        assertEquals(View.GONE, security.findViewById(R.id.et_old_password).getVisibility());
        ((EditText) security.findViewById(R.id.et_new_password)).setText("newSecret1");
        ((EditText) security.findViewById(R.id.et_confirm_password)).setText("newSecret1");
        security.findViewById(R.id.btn_submit).performClick();
        until(security::isFinishing);
        assertEquals("newSecret1", server.users.get(PHONE).get("password").getAsString());
    }

    @Test
    public void accountSecurityChangesPhoneAndPasswordThenLogsOut() throws Exception {
        // Logs in without remembering the password, then opens account security through the
        // router.
        loginAsTeacher(false);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/security").navigation();
        Activity security = started(AccountSecurityActivity.class);
        assertEquals(PHONE, ((TextView) security.findViewById(R.id.text_mobile)).getText().toString());
        security.findViewById(R.id.btn_change_mobile).performClick();
        idle(100);
        ((EditText) security.findViewById(R.id.et_mobile)).setText("13700000000");
        security.findViewById(R.id.btn_send_code).performClick();
        // Waits for the code sent on channel 4 to the new phone.
        until(() -> server.codes.containsKey("13700000000#4"));
        ((EditText) security.findViewById(R.id.et_code)).setText(sms("13700000000", 4));
        security.findViewById(R.id.btn_next).performClick();
        until(() -> security.findViewById(R.id.btn_change_password) != null);
        // The backend moves the account from the old phone to the new one.
        assertTrue(server.users.containsKey("13700000000"));
        assertFalse(server.users.containsKey(PHONE));

        security.findViewById(R.id.btn_change_password).performClick();
        idle(100);
        ((EditText) security.findViewById(R.id.et_old_password)).setText(PASSWORD);
        ((EditText) security.findViewById(R.id.et_new_password)).setText("newSecret2");
        ((EditText) security.findViewById(R.id.et_confirm_password)).setText("newSecret2");
        security.findViewById(R.id.btn_submit).performClick();
        until(security::isFinishing);
        assertEquals("newSecret2", server.users.get("13700000000").get("password").getAsString());
        // After the password changes the app logs out: login is started, the local session ends
        // and the backend holds no tokens.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(DataStore.lessonCache.isLoggedIn());
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void anExpiredTokenLeadsToLogin() throws Exception {
        loginAsTeacher(false);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/security").navigation();
        Activity security = started(AccountSecurityActivity.class);
        // Clearing the tokens makes the session expired before the submit.
        server.tokens.clear();
        security.findViewById(R.id.btn_change_password).performClick();
        idle(100);
        ((EditText) security.findViewById(R.id.et_old_password)).setText(PASSWORD);
        ((EditText) security.findViewById(R.id.et_new_password)).setText("newSecret3");
        ((EditText) security.findViewById(R.id.et_confirm_password)).setText("newSecret3");
        security.findViewById(R.id.btn_submit).performClick();
        until(() -> !DataStore.lessonCache.isLoggedIn());
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Only the CLEAR_TASK bit is compared, so other flags on the intent don't matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The refused request left the password unchanged.
        assertEquals(PASSWORD, server.users.get(PHONE).get("password").getAsString());
    }

    @Test
    public void registerAnOrganizationPicksTheRegionSendsTheCodeAndShowsFailureThenSuccess() throws Exception {
        LoginActivity login = startLogin();
        // Waits until the login screen shows the registration link that the app config governs.
        until(() -> login.findViewById(R.id.tv_organization_register).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.tv_organization_register).performClick();
        androidx.fragment.app.FragmentActivity register = started(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_name)).setText("星星小学");
        ((EditText) register.findViewById(R.id.et_contact)).setText("李老师");
        ((EditText) register.findViewById(R.id.et_mobile)).setText("13600000000");
        ((EditText) register.findViewById(R.id.et_password)).setText("schoolPass1");
        // Submit stays disabled while the region is unset.
        assertFalse(register.findViewById(R.id.btn_submit).isEnabled());
        register.findViewById(R.id.tv_region).performClick();
        idle(100);
        // The form is the primary navigation fragment inside the activity's own primary navigation
        // fragment.
        androidx.fragment.app.Fragment form = register.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        android.app.Dialog picker = ((androidx.fragment.app.DialogFragment) form.getChildFragmentManager().findFragmentByTag("city_picker")).requireDialog();
        View pickerRoot = ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int screen = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST);
        // AT_MOST 4000 px lets the picker take its own size.
        pickerRoot.measure(screen, screen); // a dialog's window wraps its content: the picker keeps its 600dp x 360dp
        float dp = register.getResources().getDisplayMetrics().density;
        // The expected size is in pixels at the screen density: at density 1.0 it is 600 × 360,
        // and at 2.0 it is 1200 × 720.
        assertEquals(Math.round(600 * dp), pickerRoot.getMeasuredWidth());
        assertEquals(Math.round(360 * dp), pickerRoot.getMeasuredHeight());
        // Each list fills from the backend after the choice above it; picking the area closes the
        // picker.
        pick(picker.findViewById(R.id.list_province), "广东省");
        pick(picker.findViewById(R.id.list_city), "深圳市");
        pick(picker.findViewById(R.id.list_area), "南山区");
        assertFalse(picker.isShowing());
        assertEquals("广东省 深圳市 南山区", ((TextView) register.findViewById(R.id.tv_region)).getText().toString());
        assertTrue(register.findViewById(R.id.btn_submit).isEnabled());
        register.findViewById(R.id.btn_send_code).performClick();
        until(() -> server.codes.containsKey("13600000000#1"));
        ((EditText) register.findViewById(R.id.et_code)).setText("000000".equals(sms("13600000000", 1)) ? "111111" : "000000");
        register.findViewById(R.id.btn_submit).performClick();
        until(() -> register.findViewById(R.id.tv_result) != null);
        assertEquals("注册失败", ((TextView) register.findViewById(R.id.tv_result)).getText().toString());
        register.onBackPressed();
        idle(100);
        ((EditText) register.findViewById(R.id.et_code)).setText(sms("13600000000", 1));
        register.findViewById(R.id.btn_submit).performClick();
        until(() -> register.findViewById(R.id.tv_result) != null);
        assertEquals("注册成功，请登录", ((TextView) register.findViewById(R.id.tv_result)).getText().toString());
        com.google.gson.JsonObject school = server.schools.values().iterator().next();
        // The school is stored with region codes rather than the region names that were picked.
        assertEquals("星星小学 440000 440300 440305 李老师", String.join(" ", school.get("name").getAsString(), school.get("province").getAsString(),
                school.get("city").getAsString(), school.get("area").getAsString(), school.get("contact").getAsString()));
        assertEquals("schoolPass1", server.users.get("13600000000").get("password").getAsString());
        // The back button on the result screen ends registration.
        register.findViewById(R.id.btn_back).performClick();
        assertTrue(register.isFinishing());
    }

    @Test
    public void profileShowsEditsNameAgeAndGenderAndUploadsAnAvatarOfAtMost1MiB() throws Exception {
        // The current year is needed because the profile shows age computed as year minus birth
        // year.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        server.users.get(PHONE).addProperty("birthYear", 1990);
        server.users.get(PHONE).addProperty("gender", 0);
        loginAsTeacher(false);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/profile").navigation();
        ProfileActivity profile = started(ProfileActivity.class);
        EditText name = profile.findViewById(R.id.et_name), age = profile.findViewById(R.id.et_age), gender = profile.findViewById(R.id.et_gender);
        until(() -> "王老师".equals(name.getText().toString()));
        // For example, birth year 1990 is shown as the current year minus 1990, and gender 0 is
        // shown as 男.
        assertEquals(year - 1990 + " 男", age.getText() + " " + gender.getText());

        profile.findViewById(R.id.img_avatar).performClick();
        idle(100);
        // The avatar click opens the picker fragment, and the chosen image is delivered to it as
        // an activity result.
        androidx.fragment.app.Fragment picker = profile.getSupportFragmentManager().findFragmentByTag("image_picker");
        java.io.File big = new java.io.File(profile.getCacheDir(), "big.jpg"), small = new java.io.File(profile.getCacheDir(), "small.jpg");
        // The big file is 1 << 20 plus 1 = 1,048,577 bytes, one byte over the limit; it is refused
        // with a toast and nothing is uploaded.
        java.nio.file.Files.write(big.toPath(), new byte[(1 << 20) + 1]);
        java.nio.file.Files.write(small.toPath(), "a small picture".getBytes());
        picker.onActivityResult(77, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(big)));
        idle(100);
        assertEquals("头像图片不能超过1M", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(server.users.get(PHONE).has("avatar"));
        // The small picture needs a fresh picker, because the refused pick closed the first one.
        profile.findViewById(R.id.img_avatar).performClick();
        idle(100);
        profile.getSupportFragmentManager().findFragmentByTag("image_picker")
                .onActivityResult(77, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(small)));
        until(() -> server.users.get(PHONE).has("avatar"));
        String avatar = server.users.get(PHONE).get("avatar").getAsString();
        // The avatar url's path is the key of the uploaded bytes in the backend's file map.
        assertEquals("a small picture", new String(server.files.get(avatar.replace("https://media.example", ""))));
        until(() -> avatar.equals(DataStore.lessonCache.getUserLiveData().getValue().avatar)); // the screen shows the new user
        idle(100);

        name.setText("王大明");
        profile.findViewById(R.id.image_dropdown_age).performClick();
        // The age and gender popups are lazy and are created by the clicks just before each pick.
        pickIn(profile.agePopup.getValue(), "30");
        profile.findViewById(R.id.et_gender).performClick();
        pickIn(profile.genderPopup.getValue(), "女");
        assertEquals("30 女", age.getText() + " " + gender.getText());
        profile.findViewById(R.id.btn_save).performClick();
        until(profile::isFinishing);
        com.google.gson.JsonObject saved = server.users.get(PHONE);
        // An age of 30 is saved as birth year current year minus 30, and 女 is saved as gender 1.
        assertEquals("王大明 " + (year - 30) + " 1", saved.get("nickname").getAsString() + " " + saved.get("birthYear").getAsInt() + " " + saved.get("gender").getAsInt());
        // Saving the profile keeps the avatar uploaded earlier.
        assertEquals(avatar, DataStore.lessonCache.getUserLiveData().getValue().avatar);
    }

    @Test
    public void aProfileSavedWithNoAgeLeavesTheBirthYearUnset() throws Exception {
        loginAsTeacher(false);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/profile").navigation();
        ProfileActivity profile = started(ProfileActivity.class);
        until(() -> "王老师".equals(((EditText) profile.findViewById(R.id.et_name)).getText().toString()));
        // Saved untouched, with no birth year set; the backend must leave the field absent or JSON
        // null.
        profile.findViewById(R.id.btn_save).performClick();
        until(profile::isFinishing);
        assertTrue(server.users.get(PHONE).get("birthYear") == null || server.users.get(PHONE).get("birthYear").isJsonNull());
    }

    // ---- helpers: the start, routes, fields, time ----
    /** Picks the row showing TEXT in a shown SimplePopupWindow. */
    static void pickIn(android.widget.PopupWindow popup, String text) throws Exception {
        // Waits for the popup to show before reading its list.
        idle(100);
        assertTrue(popup.isShowing());
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) popup.getContentView();
        // A 4000 px tall layout makes every row a child, and every row whose text matches is
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(text)) list.getChildAt(i).performClick();
        }
        idle(100);
        // Picking a row must close the popup.
        assertFalse(popup.isShowing());
    }

    /** Picks the row named NAME in a region list once the backend has filled it. */
    static void pick(androidx.recyclerview.widget.RecyclerView list, String name) throws Exception {
        // Region lists fill only after the backend answers.
        until(() -> list.getAdapter().getItemCount() > 0);
        // Laid out by hand at 300 × 2000 so that the rows exist as children; every row whose name
        // matches is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(name)) list.getChildAt(i).performClick();
        }
        idle(100);
    }

    /** Logs in from the start on the teacher tab (remembering the password if asked); /app/main stands in. */
    LoginActivity loginAsTeacher(boolean remember) throws Exception {
        LoginActivity login = startLogin();
        login.findViewById(R.id.user_tab_teacher).performClick();
        ((android.widget.CheckBox) login.findViewById(R.id.check_remember)).setChecked(remember);
        // Routes /app/main so the login's next screen is recorded instead of being the real main
        // screen.
        routeTo("/app/main");
        type(login, PHONE, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        until(() -> DataStore.lessonCache.isLoggedIn());
        idle(100);
        // Takes the post-login intent off the queue so that the next call to started() sees the
        // screen opened after it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return login;
    }

    /** The activity the app started last, of type TYPE, created and shown. */
    static <T extends Activity> T started(Class<T> type) throws Exception {
        // Gives the app 100 ms to start the screen before reading the intent.
        idle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // 300 ms for the new screen's first loads.
        idle(300);
        return activity;
    }

    /** The code the backend sent PHONE for CHANNEL (what the SMS would bring). */
    String sms(String phone, int channel) {
        // The key is the phone, "#" and the channel; an unsent code makes the lookup null and the
        // call fails.
        return server.codes.get(phone + "#" + channel).get("code").getAsString();
    }


    /** A later start, not logged in: the splash opens /user/login. */
    LoginActivity startLogin() throws Exception {
        // Turns onboarding off so that the splash goes straight to login.
        KoinContextHandler.INSTANCE.get().<AppPreferences>get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null)
                .putBoolean("KEY_SHOULD_LAUNCH_ONBOARDING", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idles past the splash's delay.
        idle(2_100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        idle(300);
        return login;
    }

    /**
     * Fills the login form's account and password fields.
     */
    static void type(Activity a, String account, String password) {
        ((EditText) a.findViewById(R.id.edit_account)).setText(account);
        ((EditText) a.findViewById(R.id.edit_password)).setText(password);
    }

    /** Logs in with ACCOUNT and PASSWORD and gives the tip the refusal shows under TIP's field. */
    static String tryLogin(Activity a, String account, String password, int tip) throws Exception {
        ((TextView) a.findViewById(R.id.text_account_tip)).setText("");
        ((TextView) a.findViewById(R.id.text_password_tip)).setText("");
        // Both tips were cleared first, so until waits for this refusal's text and not a previous
        // one's.
        type(a, account, password);
        a.findViewById(R.id.btn_login).performClick();
        TextView view = a.findViewById(tip);
        until(() -> view.getText().length() > 0);
        return view.getText().toString();
    }

}
