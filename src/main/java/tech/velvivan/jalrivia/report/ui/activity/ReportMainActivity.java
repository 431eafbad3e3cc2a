/*
 * Opens the report main screen. It reads student and coin extras from the intent, packs them into
 * StartReportMainFragmentArgs and navigates the nav_host_fragment controller with them. The same
 * controller handles the up button, so onCreate must set navController before onSupportNavigateUp
 * is used.
 */
package tech.velvivan.jalrivia.report.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import b1.t.c.j;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseActivity;
import app.base.ViewUtils;
import app.focus.report.StartReportMainFragmentArgs;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

@Route(path = "/report/main")
public final class ReportMainActivity extends BaseActivity {

    public NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_activity_report_main);
        hideNorvoTor();
        this.navController = ViewUtils.findNavController(this, R.id.nav_host_fragment);
        // Each absent extra gets a default: coin 0, student id -1, and empty strings for name and
        // avatar, so the args never hold a null name or avatar.
        final int coinExtra = getIntent().getIntExtra("extra_focus_coin", 0);
        final long studentIdExtra = getIntent().getLongExtra("extra_student_id", -1L);
        String studentNameExtra = getIntent().getStringExtra("extra_student_name");
        if (studentNameExtra == null) {
            studentNameExtra = "";
        }
        String studentAvatarExtra = getIntent().getStringExtra("extra_student_avatar");
        if (studentAvatarExtra == null) {
            studentAvatarExtra = "";
        }
        StartReportMainFragmentArgs args = new StartReportMainFragmentArgs(studentIdExtra, coinExtra,
            studentNameExtra, studentAvatarExtra, null);
        final NavController controller = navController;
        if (controller != null) {
            controller.navigate(args);
        } else {
            j.k("navController");
            throw null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController controller = this.navController;
        if (controller != null) {
            // Up navigation is handed to the controller; if navController is null, the method ends
            // in throw null, which raises NullPointerException.
            return controller.navigateUp();
        }
        j.k("navController");
        throw null;
    }

    public HashMap viewCache;

    /**
     * Views are looked up in the current content view; a null result is not reused and is looked
     * up again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }
}
