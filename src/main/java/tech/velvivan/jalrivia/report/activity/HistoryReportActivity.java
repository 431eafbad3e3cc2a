/*
 * Shows a student's report history: a header with name, avatar and coin count, and a tab strip.
 * Selecting a tab hands a HistoryReportDirection for the student and tab type to the nav host's
 * controller. The student id comes from "extra_student_id". When it is missing (-1), two callbacks
 * registered on the view model from historyReportViewModel$delegate fill the header. Otherwise the
 * header is filled directly from the intent's name, avatar and coin extras. onCreate binds every
 * view and the controller first, because the extras path writes to them at once and onCreate ends
 * by selecting a tab.
 */
package tech.velvivan.jalrivia.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.course.base.BaseActivity;
import app.course.base.image.AvatarViewTarget;
import app.course.modules.report.HistoryReportDirection;
import app.course.modules.report.ReportDrawableIds;
import app.course.modules.report.ReportLayoutIds;
import app.course.modules.report.ReportViewIds;
import app.course.modules.report.adapter.ReportTabAdapter;
import app.course.modules.report.data.model.ReportTabType;
import app.course.modules.report.viewmodel.ReportUserViewModel;

import java.util.HashMap;

import tech.velvivan.base.widget.BaseDataTabLayout;

import v.x.v_2;

import w.e.a.p.p.b.i;

import y.c;
import y.o.c.j;
import y.o.c.o;
import y.o.c.r;
import y.r.h;
import y.t.f_2;

@Route(path = "/report/history_report")
public final class HistoryReportActivity extends BaseActivity implements ReportTabAdapter.OnTabSelectedListener {
    public static final h[] $$delegatedProperties;
    public HashMap _$_findViewCache;
    /**
     * v_2.a builds it from a HistoryReportViewModelLazy with this activity as owner. onCreate
     * reads it through getValue only when no student id was passed.
     */
    public final c historyReportViewModel$delegate = v_2.a(new HistoryReportViewModelLazy(this, null, null));
    public ImageView ivUserAvatar;
    public NavController navController;
    public TextView tvCoin;
    public TextView tvUserName;
    public BaseDataTabLayout switchTab;
    /**
     * Built once in the constructor. updateUserInfo derives each avatar request's options from it
     * with a and the image's current drawable.
     */
    public final w.e.a.t.e avatarRequestOptions;
    /**
     * -1 means no student id was passed. onCreate overwrites it from the intent before
     * onTabSelected reads it.
     */
    public int studentId = -1;

    static {
        o oVar = new o(r.a(HistoryReportActivity.class), "historyReportViewModel", "getHistoryReportViewModel()Ltech/velvivan/jalrivia/report/viewmodel/HistoryReportViewModel;");
        r.a.a(oVar);
        $$delegatedProperties = new h[]{oVar};
    }

    public HistoryReportActivity() {
        w.e.a.t.e options = new w.e.a.t.e().a(new i(), true).b(ReportDrawableIds.base_avatar);
        y.o.c.i.a(options, "RequestOptions()\n       …r(R.drawable.base_avatar)");
        this.avatarRequestOptions = options;
    }

    static final class CoinCallback extends j implements y.o.b.b {
        final HistoryReportActivity this$0;

        CoinCallback(HistoryReportActivity historyReportActivity) {
            super(1);
            this.this$0 = historyReportActivity;
        }

        /**
         * Shows the coin value as decimal text: 12 becomes "12", and a null Integer becomes
         * "null". An unbound tvCoin ends in i.b and throw null.
         */
        @Override
        public Object a(Object o1) {
            Integer coin = (Integer) o1;
            TextView textView = this.this$0.tvCoin;
            if (textView != null) {
                textView.setText(String.valueOf(coin));
            } else {
                y.o.c.i.b("tvCoin");
                throw null;
            }
            return y.k.a;
        }
    }

    static final class UserInfoCallback extends j implements y.o.b.c {
        final HistoryReportActivity this$0;

        UserInfoCallback(HistoryReportActivity historyReportActivity) {
            super(2);
            this.this$0 = historyReportActivity;
        }

        @Override
        public Object a(Object o1, Object o2) {
            // Both values are required. A null nickname or avatar ends in i.a with its name and
            // throw null; otherwise both go to updateUserInfo through applyUserInfo.
            String str = (String) o1;
            String str2 = (String) o2;
            if (str == null) {
                y.o.c.i.a("nickname");
                throw null;
            } else if (str2 != null) {
                HistoryReportActivity.applyUserInfo(this.this$0, str, str2);
            } else {
                y.o.c.i.a("avatar");
                throw null;
            }
            return y.k.a;
        }
    }

    public final void updateUserInfo(String str, String str2) {
        TextView textView = this.tvUserName;
        if (textView != null) {
            textView.setText(str);
            // When f_2.b(avatar) is false, a request from w.e.a.c.a(this).f() gets the avatar
            // string as l and r set to true. It then gets options from avatarRequestOptions with
            // the current drawable, and an AvatarViewTarget on ivUserAvatar.
            if (!f_2.b(str2)) {
                w.e.a.k request = w.e.a.c.a(this).f();
                request.l = str2;
                request.r = true;
                w.e.a.t.e eVar = this.avatarRequestOptions;
                ImageView imageView = this.ivUserAvatar;
                if (imageView != null) {
                    request.a(eVar.a(imageView.getDrawable()));
                    ImageView imageView2 = this.ivUserAvatar;
                    if (imageView2 != null) {
                        AvatarViewTarget target = new AvatarViewTarget(imageView2);
                        request.a(target, null, request.a());
                        y.o.c.i.a(target, "Glide.with(this)\n       …ViewTarget(ivUserAvatar))");
                        return;
                    }
                    y.o.c.i.b("ivUserAvatar");
                    throw null;
                }
                y.o.c.i.b("ivUserAvatar");
                throw null;
            }
            // When f_2.b(avatar) is true, no request is made and ivUserAvatar goes to v_2.a
            // instead.
            ImageView imageView3 = this.ivUserAvatar;
            if (imageView3 != null) {
                v_2.a(imageView3);
            } else {
                y.o.c.i.b("ivUserAvatar");
                throw null;
            }
        } else {
            y.o.c.i.b("tvUserName");
            throw null;
        }
    }

    @Override
    public void onTabSelected(ReportTabType reportTabType) {
        if (reportTabType != null) {
            // Passes a text such as "studentId = 42, reportTabType.type = 1" to w.i.a.b.a before
            // the direction is built.
            w.i.a.b.a("studentId = " + this.studentId + ", reportTabType.type = " + reportTabType.type);
            // studentId is passed as it stands, so -1 goes into the direction when the intent
            // carried no id.
            HistoryReportDirection historyReport = new HistoryReportDirection(this.studentId, reportTabType.type, null);
            y.o.c.i.a(historyReport, "HistoryReportFragmentDir…ntId, reportTabType.type)");
            NavController navController2 = this.navController;
            if (navController2 != null) {
                navController2.a(historyReport);
            } else {
                y.o.c.i.b("navController");
                throw null;
            }
        } else {
            y.o.c.i.a("reportTabType");
            throw null;
        }
    }

    @Override
    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null result is stored but reads as a miss, so it is looked up again on the next call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ReportLayoutIds.report_activity_history_report);
        setupWindow();
        TextView textView = (TextView) findCachedViewById(ReportViewIds.tv_user_attention_coin);
        y.o.c.i.a(textView, "tv_user_attention_coin");
        this.tvCoin = textView;
        TextView textView2 = (TextView) findCachedViewById(ReportViewIds.tv_user_name);
        y.o.c.i.a(textView2, "tv_user_name");
        this.tvUserName = textView2;
        ImageView imageView = (ImageView) findCachedViewById(ReportViewIds.iv_user_avatar);
        y.o.c.i.a(imageView, "iv_user_avatar");
        this.ivUserAvatar = imageView;
        BaseDataTabLayout baseDataTabLayout = (BaseDataTabLayout) findCachedViewById(ReportViewIds.switch_tab_history_report);
        y.o.c.i.a(baseDataTabLayout, "switch_tab_history_report");
        this.switchTab = baseDataTabLayout;
        this.navController = u.a.a.b.a.a(this, ReportViewIds.history_nav_host_fragment);
        // The default -1 selects the view-model path below. Any other value, including 0, takes
        // the extras path.
        this.studentId = getIntent().getIntExtra("extra_student_id", -1);
        if (this.studentId == -1) {
            c cVar = this.historyReportViewModel$delegate;
            h hVar = $$delegatedProperties[0];
            ((ReportUserViewModel) cVar.getValue()).observeUserInfo(new UserInfoCallback(this));
            c cVar2 = this.historyReportViewModel$delegate;
            h hVar2 = $$delegatedProperties[0];
            ((ReportUserViewModel) cVar2.getValue()).observeCoin(new CoinCallback(this));
        } else {
            // Missing extras fall back to 0 coins and empty name and avatar strings, so
            // updateUserInfo never receives null.
            int intExtra = getIntent().getIntExtra("extra_focus_coin", 0);
            String stringExtra = getIntent().getStringExtra("extra_student_name");
            if (stringExtra == null) {
                stringExtra = "";
            }
            String stringExtra2 = getIntent().getStringExtra("extra_student_avatar");
            updateUserInfo(stringExtra, stringExtra2 != null ? stringExtra2 : "");
            TextView textView3 = this.tvCoin;
            if (textView3 != null) {
                textView3.setText(String.valueOf(intExtra));
            } else {
                y.o.c.i.b("tvCoin");
                throw null;
            }
        }
        BaseDataTabLayout baseDataTabLayout2 = this.switchTab;
        if (baseDataTabLayout2 != null) {
            // The adapter gets this activity, which implements its OnTabSelectedListener.
            // onTabSelected is then called directly with TYPE_EVALUATION, so one direction is
            // passed during onCreate.
            baseDataTabLayout2.setAdapter(new ReportTabAdapter(this));
            onTabSelected(ReportTabType.TYPE_EVALUATION);
            return;
        }
        y.o.c.i.b("switchTab");
        throw null;
    }

    /**
     * Static accessor through which UserInfoCallback reaches updateUserInfo.
     */
    public static final void applyUserInfo(HistoryReportActivity historyReportActivity, String str, String str2) {
        historyReportActivity.updateUserInfo(str, str2);
    }
}
