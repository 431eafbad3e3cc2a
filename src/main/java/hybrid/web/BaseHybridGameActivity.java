/*
 * Hosts a game page in a web view inside a container supplied by a subclass, with loading and
 * network-error overlays laid over the content view. onCreate inflates both overlays and binds
 * their views. loadGame then builds a fresh web view, loads the URL and attaches
 * ProgressChromeClient, ErrorWebViewClient and ReloadClickListener, all of which write back into
 * this activity's public fields. The flags loadFinished and loadSucceeded are shared state:
 * ErrorWebViewClient clears loadSucceeded on errors, handleLoadFinished reads it once per load,
 * and ReloadClickListener resets both before reloading. Pause, resume and finish forward to the
 * web view when one exists.
 */
package hybrid.web;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import b1.t.c.Intrinsics;

import app.ui.util.ScrollResetListener;
import app.course.training.BaseGameActivity;
import tech.velvivan.jalrivia.course.ui.widget.TextureProgressBar;
import tech.velvivan.jalrivia.full.R;

/**
 * Subclasses supply the loading hint and the container. onCreate must run before loadGame, because
 * loadGame dereferences the overlay views bound there.
 */
public abstract class BaseHybridGameActivity extends BaseGameActivity {
    /**
     * Set by the first completion signal of a load, so handleLoadFinished acts once per load.
     * loadGame and ReloadClickListener clear it for the next attempt.
     */
    public boolean loadFinished;
    /**
     * Yields the RepositoryViewModel from ViewModelInitializer on first access. The NONE mode does
     * no locking on that first access.
     */
    public final Lazy viewModel = y0.o.a.i.m0(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null));
    /**
     * Holds the current web view, or null before the first loadGame and after finish. Callers
     * null-check it before calling into it.
     */
    public y0.i.a.a.c webView;
    /**
     * Null if getContainerLayout returns null. loadGame and finish then skip adding and removing
     * views.
     */
    public FrameLayout gameContainer;
    /**
     * Starts true and is reset to true before each load or retry. Only ErrorWebViewClient sets it
     * to false.
     */
    public boolean loadSucceeded = true;
    public TextureProgressBar progressBar;
    public TextView progressText;
    public TextView loadingHint;
    public Button retryButton;
    public TextView networkErrorText;

    /**
     * String resource id that loadGame sets as the loading hint text.
     */
    public abstract int getLoadingHint();

    // Runs only once per load: hides the loading views, then either continues or shows the retry UI.
    public static final void handleLoadFinished(final BaseHybridGameActivity baseHybridGameActivity, final Function0 onLoaded) {
        // ErrorWebViewClient.onPageFinished and ProgressChromeClient at 100 percent both call
        // here, so without this guard the callback could run twice per load. Which outcome is
        // shown depends on whether onReceivedError has already cleared loadSucceeded when the
        // first of those calls arrives.
        if (baseHybridGameActivity.loadFinished) {
            return;
        }
        baseHybridGameActivity.loadFinished = true;
        TextureProgressBar textureProgressBar = baseHybridGameActivity.progressBar;
        if (textureProgressBar == null) {
            Intrinsics.k("progressBar");
            throw null;
        }

        // 8 is View.GONE. The three loading views are hidden on success and failure alike.
        textureProgressBar.setVisibility(8);
        TextView textView = baseHybridGameActivity.progressText;
        if (textView == null) {
            Intrinsics.k("tvProgress");
            throw null;
        }
        textView.setVisibility(8);
        TextView textView2 = baseHybridGameActivity.loadingHint;
        if (textView2 == null) {
            Intrinsics.k("tvLoadingHint");
            throw null;
        }
        textView2.setVisibility(8);
        // On failure, onLoaded is not invoked. Instead the retry button and error text become
        // visible (0 is View.VISIBLE).
        if (baseHybridGameActivity.loadSucceeded) {
            onLoaded.invoke();
            return;
        }
        Button button = baseHybridGameActivity.retryButton;
        if (button == null) {
            Intrinsics.k("btnRetryLoad");
            throw null;
        }
        button.setVisibility(0);
        TextView textView3 = baseHybridGameActivity.networkErrorText;
        if (textView3 == null) {
            Intrinsics.k("tvNetworkError");
            throw null;
        }
        textView3.setVisibility(0);
    }

    /**
     * Called once, at the end of onCreate, and the result becomes gameContainer.
     */
    public abstract FrameLayout getContainerLayout();

    // Tells the page that the game has ended.
    @Override
    public void endGame() {
        // Skipped when no web view exists, as after finish. SilentLogger.a is passed, so any reply
        // string is dropped.
        y0.i.a.a.c hybridWebView = this.webView;
        if (hybridWebView != null) {
            hybridWebView.a("endGame", "", SilentLogger.a);
        }
        super.endGame();
    }

    public final void loadGame(final String url, final Function0<Unit> onLoadSuccess) {
        Intrinsics.e(url, "url");
        Intrinsics.e(onLoadSuccess, "onLoadSuccess");
        // Tears down the previous view, so repeated calls never leave two web views in the
        // container.
        y0.i.a.a.c oldWebView = this.webView;
        if (oldWebView != null) {
            if (this.gameContainer != null) {
                this.gameContainer.removeView(oldWebView);
            }
            oldWebView.destroy();
        }
        // Resets both flags before the new load, so handleLoadFinished reacts to this load's
        // signals.
        this.loadFinished = false;
        this.loadSucceeded = true;
        // Built on the application context rather than the activity.
        y0.i.a.a.c hybridWebView = new y0.i.a.a.c(getApplicationContext());
        this.webView = hybridWebView;
        FrameLayout frameLayout = this.gameContainer;
        if (frameLayout != null) {
            frameLayout.addView(hybridWebView);
        }
        y0.i.a.a.c hybridWebView2 = this.webView;
        if (hybridWebView2 != null) {
            // 4 is View.INVISIBLE: the view keeps its layout space but is not drawn while loading.
            hybridWebView2.setVisibility(4);
        }
        y0.i.a.a.c hybridWebView3 = this.webView;
        if (hybridWebView3 != null) {
            hybridWebView3.setBackgroundColor(0);
        }
        y0.i.a.a.c hybridWebView4 = this.webView;
        if (hybridWebView4 != null) {
            // 2 is View.OVER_SCROLL_NEVER, so no over-scroll edge effect is drawn.
            hybridWebView4.setOverScrollMode(2);
        }
        y0.i.a.a.c hybridWebView5 = this.webView;
        if (hybridWebView5 != null) {
            Intrinsics.e(hybridWebView5, "$this$setNonScroll");
            // setOnScrollChangeListener exists only from API 23, so older devices get no scroll
            // reset.
            if (Build.VERSION.SDK_INT >= 23) {
                hybridWebView5.setOnScrollChangeListener(new ScrollResetListener(hybridWebView5));
            }
        }
        y0.i.a.a.c hybridWebView6 = this.webView;
        if (hybridWebView6 != null) {
            hybridWebView6.loadUrl(url);
        }
        // This subclass hook runs after loadUrl, and before the hint text and clients are set.
        onStartLoading();
        TextView textView = this.loadingHint;
        if (textView == null) {
            Intrinsics.k("tvLoadingHint");
            throw null;
        }
        textView.setText(getLoadingHint());
        y0.i.a.a.c hybridWebView7 = this.webView;
        if (hybridWebView7 != null) {
            // Both clients get the same onLoadSuccess. The retry listener below is replaced on
            // every call.
            hybridWebView7.setWebChromeClient(new ProgressChromeClient(this, onLoadSuccess));
        }
        y0.i.a.a.c hybridWebView8 = this.webView;
        if (hybridWebView8 != null) {
            hybridWebView8.setWebViewClient(new ErrorWebViewClient(this, onLoadSuccess, this.webView));
        }
        Button button = this.retryButton;
        if (button != null) {
            button.setOnClickListener(new ReloadClickListener(1000L, this));
        } else {
            Intrinsics.k("btnRetryLoad");
            throw null;
        }
    }

    // Hook for subclasses, called right after the page starts loading.
    public void onStartLoading() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attachToRoot true, each inflate returns the content root itself rather than the
        // overlay, so the lookups below search the whole content view.
        View findViewById = findViewById(android.R.id.content);
        Intrinsics.d(findViewById, "findViewById(android.R.id.content)");
        ViewGroup viewGroup = (ViewGroup) findViewById;
        View inflate = LayoutInflater.from(this).inflate(R.layout.course_base_layout_hybrid_loading, viewGroup, true);
        View inflate2 = LayoutInflater.from(this).inflate(R.layout.course_base_layout_hybrid_error, viewGroup, true);
        View findViewById2 = inflate.findViewById(R.id.progress_hybrid);
        Intrinsics.d(findViewById2, "loadingView.findViewById(R.id.progress_hybrid)");
        this.progressBar = (TextureProgressBar) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.tv_progress_hybrid);
        Intrinsics.d(findViewById3, "loadingView.findViewById(R.id.tv_progress_hybrid)");
        this.progressText = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.tv_loading_hint_hybrid);
        Intrinsics.d(findViewById4, "loadingView.findViewById\u2026d.tv_loading_hint_hybrid)");
        this.loadingHint = (TextView) findViewById4;
        View findViewById5 = inflate2.findViewById(R.id.btn_retry_load);
        Intrinsics.d(findViewById5, "errorView.findViewById(R.id.btn_retry_load)");
        this.retryButton = (Button) findViewById5;
        View findViewById6 = inflate2.findViewById(R.id.tv_warning_network_error);
        Intrinsics.d(findViewById6, "errorView.findViewById(R\u2026tv_warning_network_error)");
        this.networkErrorText = (TextView) findViewById6;
        // Read last, after both overlays are attached.
        this.gameContainer = getContainerLayout();
    }

    @Override
    public void pauseGame() {
        // pauseTimers applies to every web view in the process, not just this one. resumeGame
        // undoes it with resumeTimers.
        super.pauseGame();
        y0.i.a.a.c hybridWebView = this.webView;
        if (hybridWebView != null) {
            hybridWebView.onPause();
        }
        y0.i.a.a.c hybridWebView2 = this.webView;
        if (hybridWebView2 != null) {
            hybridWebView2.pauseTimers();
        }
    }

    @Override
    public void resumeGame() {
        super.resumeGame();
        y0.i.a.a.c hybridWebView = this.webView;
        if (hybridWebView != null) {
            hybridWebView.onResume();
        }
        y0.i.a.a.c hybridWebView2 = this.webView;
        if (hybridWebView2 != null) {
            hybridWebView2.resumeTimers();
        }
    }

    @Override
    public void finish() {
        // After super.finish, the view is detached and emptied, its history and cache (disk files
        // included, via true) are cleared, and it is destroyed. Nulling the field makes later
        // endGame, pause and resume calls skip it.
        super.finish();
        y0.i.a.a.c hybridWebView = this.webView;
        if (hybridWebView != null) {
            FrameLayout frameLayout = this.gameContainer;
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
            hybridWebView.removeAllViews();
            hybridWebView.clearHistory();
            hybridWebView.clearCache(true);
            hybridWebView.destroy();
            this.webView = null;
        }
    }
}
