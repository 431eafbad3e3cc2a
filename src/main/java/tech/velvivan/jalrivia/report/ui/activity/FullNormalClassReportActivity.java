/*
 * Hosts the normal class report in a navigation host and opens its start destination with the
 * class sequence from the intent. The sequence moves from the intent extra into a map, and then
 * into a Bundle under the same key, before navigate is called.
 */
package tech.velvivan.jalrivia.report.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import b1.t.c.j;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseActivity;
import app.base.ViewUtils;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

@Route(path = "/report/full_normal_class_report")
public final class FullNormalClassReportActivity extends BaseActivity {

    public NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_activity_full_normal_class_report);
        this.navController = ViewUtils.findNavController(this, R.id.report_normal_class_nav_host_fragment);
        // A missing extra gives 0, and that value is still passed on.
        final long classSeq = getIntent().getLongExtra("extra_class_seq", 0L);
        HashMap arguments = new HashMap();
        arguments.put("extra_class_seq", classSeq);
        NavController controller = this.navController;
        if (controller != null) {
            Bundle args = new Bundle();
            // This is always true here because the key was put just above; the stored Long is
            // unboxed for putLong.
            if (arguments.containsKey("extra_class_seq")) {
                args.putLong("extra_class_seq", (Long) arguments.get("extra_class_seq"));
            }
            controller.navigate(R.id.startNormalClassReportFragment, args);
        } else {
            j.k("navController");
            throw null;
        }
    }

    public HashMap viewCache;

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
