package tech.velvivan.jalrivia.preference.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import app.base.BaseActivity;
import app.base.ViewUtils;
import app.user.Utils;
import preference.domain.model.VersionModel;
import app.preference.listeners.DisableDebugClickListener;
import app.preference.listeners.EnableDebugClickListener;
import app.preference.listeners.VersionInfoClickListener;
import app.feedback.CheckNewVersionTask;
import app.feedback.RepositoryViewModel;

import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tech.velvivan.jalrivia.full.R;

import x0.h.b.f;

import y0.o.a.i;

/**
 * 关于页面
 */
public final class AboutActivity extends BaseActivity {

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so this must be read from one thread only; here
     * that is onCreate and its UI callbacks.
     */
    public final Lazy viewModel = i.m0(LazyThreadSafetyMode.NONE, new ViewModelGetter(this, null, null));

    /**
     * 版权信息连击次数
     */
    public int clickCount;

    /**
     * 版权信息连击计时起点
     */
    public long lastClickTime;

    public final RepositoryViewModel getViewModel() {
        return (RepositoryViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preference_activity_about);

        updateNorvoTor();

        final PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // packageInfo is final and read later in the observer, so the catch must end in a
            // throw. rethrow lets the checked exception leave onCreate without a throws clause.
            throw rethrow(e);
        }

        // 版本名称
        ((AppCompatTextView) findCachedView(R.id.tv_version_name))
                .setText(getString(R.string.preference_version_format, packageInfo.versionName));

        // 用户协议
        findCachedView(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {

            // This listener's own debounce stamp, separate from the activity's lastClickTime. A
            // tap within 1000 ms of the last accepted one is ignored.
            private long lastClickTime = 0L;

            @Override
            public void onClick(View v) {
                final long time = System.currentTimeMillis();
                if (time - lastClickTime > 1000) {
                    lastClickTime = time;

                    Context context = AboutActivity.this;
                    // The page address travels to UserAgreementActivity under the extra_web_url
                    // key.
                    Pair[] extras = {new Pair<>("extra_web_url", "https://static.app.example/b/protocol/index.html")};
                    Intent intent = new Intent(context, UserAgreementActivity.class);
                    intent.putExtras(f.e(Arrays.copyOf(extras, 1)));
                    context.startActivity(intent);
                }
            }
        });

        // 注销协议
        findCachedView(R.id.tv_write_off_agreement).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the user agreement link, this one has no time gate, so every tap starts a
                // new UserAgreementActivity.
                Context context = AboutActivity.this;
                Pair[] extras = {new Pair<>("extra_web_url", "https://static.app.example/b/logout/index.html")};
                Intent intent = new Intent(context, UserAgreementActivity.class);
                intent.putExtras(f.e(Arrays.copyOf(extras, 1)));
                context.startActivity(intent);
            }
        });

        findCachedView(R.id.tv_copyright).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // It takes four taps: the first tap after more than 3 s only opens the window, and
                // the next three raise clickCount to 3. The window is timed from that first tap,
                // since counted taps leave lastClickTime alone. Taps at 0, 0.8, 1.6 and 2.4 s show
                // the prompt, but a fourth tap at 3.2 s resets instead. After a prompt the window
                // restarts, so three more quick taps show it again.
                long time = System.currentTimeMillis();

                // 超过 3 秒连击取消
                if (time - lastClickTime > 3000) {
                    clickCount = 0;
                    lastClickTime = System.currentTimeMillis();
                } else {
                    if (++clickCount == 3) {
                        clickCount = 0;
                        lastClickTime = System.currentTimeMillis();

                        // 是否已经打开调试
                        final boolean isDebuggable = getViewModel().sharedPreferences.isDebuggable();

                        // LENGTH_INDEFINITE keeps the prompt up until its action runs or it is
                        // dismissed. Its text and action listener depend on the current debug
                        // flag.
                        Snackbar snackbar;
                        if (isDebuggable) {
                            snackbar = Snackbar.make(
                              (CoordinatorLayout) findCachedView(R.id.about_root),
                              R.string.preference_close_debug_logger,
                              Snackbar.LENGTH_INDEFINITE);

                            snackbar.setAction(
                              snackbar.getContext().getText(R.string.preference_confirm_close),
                              new DisableDebugClickListener(AboutActivity.this));
                        } else {
                            snackbar = Snackbar.make(
                              (CoordinatorLayout) findCachedView(R.id.about_root),
                              R.string.preference_open_debug_logger,
                              Snackbar.LENGTH_INDEFINITE);

                            snackbar.setAction(
                              getText(R.string.preference_confirm_open),
                              new EnableDebugClickListener(AboutActivity.this));
                        }

                        ViewUtils.showSnackbar(snackbar);
                    }
                }
            }
        });

        getViewModel().loadState.observe(this, new Observer() {

            @Override
            public void onChanged(Object value) {
                VersionModel info = (VersionModel) value;
                // Only a strictly larger remote versionCode counts as new; an equal code takes the
                // else branch and reads as latest.
                if (info.versionCode > packageInfo.versionCode) {
                    final Drawable dot = getDrawable(R.drawable.preference_red_dot);
                    if (dot != null) {
                        // setCompoundDrawables draws nothing for a drawable without bounds, so
                        // they are set to its minimum size first.
                        dot.setBounds(0, 0, dot.getMinimumWidth(), dot.getMinimumHeight());
                        ((AppCompatTextView) findCachedView(R.id.tv_new_version))
                                .setCompoundDrawablePadding(ViewUtils.dpToPx(AboutActivity.this, 16f));
                        ((AppCompatTextView) findCachedView(R.id.tv_new_version))
                                .setCompoundDrawables(dot, null, null, null);
                    }

                    ((AppCompatTextView) findCachedView(R.id.tv_new_version))
                            .setText(getString(R.string.preference_new_version_format, info.versionName));
                    // The update row gets a click listener only in this branch, built from this
                    // VersionModel and a 1000 ms value.
                    findCachedView(R.id.tv_version_update)
                            .setOnClickListener(new VersionInfoClickListener(1000L, AboutActivity.this, info));
                } else {
                    ((AppCompatTextView) findCachedView(R.id.tv_new_version))
                            .setCompoundDrawables(null, null, null, null);
                    ((AppCompatTextView) findCachedView(R.id.tv_new_version))
                            .setText(getString(R.string.preference_latest_version));
                }
            }
        });

        // 版本检查失败
        Utils.bindLifecycle(getViewModel().queries, this, null, null, null, null, new Function1<String, Unit>() {

            // Clears any red dot left by an earlier newer-version result before showing the error
            // text.
            @Override
            public Unit invoke(String it) {
                ((AppCompatTextView) findCachedView(R.id.tv_new_version))
                        .setCompoundDrawables(null, null, null, null);
                ((AppCompatTextView) findCachedView(R.id.tv_new_version))
                        .setText(getString(R.string.preference_check_version_error));
                return Unit.INSTANCE;
            }
        }, 30);

        // 检查新版本
        RepositoryViewModel model = getViewModel();
        // Launched last, after both handlers above are attached; the task receives the same model
        // they observe.
        i.l0(f.F(model), null, null, new CheckNewVersionTask(model, null), 3, null);
    }

    public HashMap viewCache;

    /**
     * Looks each id up once and keeps the result. A lookup that returned null is stored as null
     * and is searched again on the next call. The cache is never cleared, so it relies on the
     * content view set in onCreate staying in place.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * 原样抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original exception,
        // checked or not, is thrown as is. The RuntimeException return type only lets callers
        // write throw rethrow(e) where the compiler needs a throw.
        throw (T) thrown;
    }

}
