/*
 * Full-screen guide dialog that shows a sequence of image resources and closes through
 * dismissGuide, which then runs an optional finish callback. onViewCreated shows the image at
 * guideIndex and wires the skip icon to GuideClickListener mode 0. With no overlay, taps on the
 * background step through the images (mode 1). With an overlay, that view is added to the layout
 * and any tap on it dismisses (mode 2). findCachedView memoises findViewById results in viewCache,
 * which onDestroyView clears so a recreated view is looked up afresh.
 */
package dialog.guide;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import app.base.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import b1.t.c.j;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

import x0.l.b.c;

public final class GuideDialogFragment extends c
{

    /**
     * Must be non-empty, because onViewCreated reads the entry at guideIndex, which starts at 0.
     */
    public final int[] guideImages;
    public final View overlayView;
    public HashMap viewCache;
    /**
     * Changed only by GuideClickListener mode 1, which keeps it below guideImages.length.
     */
    public int guideIndex;
    /**
     * Null until setOnFinishListener is called, and then dismissGuide skips the callback.
     */
    public Function0<Unit> onDismissListener;
    public GuideDialogFragment(int[] guideImages, View overlay) {
        j.e(guideImages, "guideImageResArray");
        this.guideImages = guideImages;
        this.overlayView = overlay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        j.e(inflater, "inflater");
        return inflater.inflate(R.layout.course_fragment_game_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        ((ImageView) findCachedView(R.id.iv_guide_background)).setImageResource
             (guideImages[guideIndex]);
        ((ImageView) findCachedView(R.id.iv_guide_skip)).setOnClickListener(new
             GuideClickListener(0, this));
        // Background taps step through images only when there is no overlay; with an overlay, the
        // overlay takes the taps instead.
        View overlay = this.overlayView;
        if (overlay == null) {
            ((ImageView) findCachedView(R.id.iv_guide_background)).setOnClickListener(new
                 GuideClickListener(1, this));
            return;
        }
        ((ViewGroup) view).addView(overlay);
        // The overlay gets the dismiss listener in place of image stepping, so with an overlay
        // only the first image is shown.
        this.overlayView.setOnClickListener(new GuideClickListener(2, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        e_4 = 1;
        f_3 = R.style.base_DialogTheme_Translucent;
        m(false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The window is configured only when both a dialog and its window exist.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                ViewUtils.setupWindow(window);
                // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Views of a destroyed layout are dropped so later lookups search the new view.
            hashMap.clear();
        }
    }


    public static final void dismissGuide(GuideDialogFragment fragment) {
        fragment.i(false, false);
        // The callback runs after i(false, false) returns, and only if one was set.
        Function0<Unit> lambdaVar = fragment.onDismissListener;
        if (lambdaVar != null) {
            lambdaVar.invoke();
        }
    }

    /**
     * Replaces any earlier callback and returns this, so the call can be chained.
     */
    public final GuideDialogFragment setOnFinishListener(Function0<Unit>
         onDismissListener) {
        j.e(onDismissListener, "listener");
        this.onDismissListener = onDismissListener;
        return this;
    }
    
    /**
     * Returns null when the fragment has no view yet, or no longer has one, and caches nothing in
     * that case.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(i));
        if (cachedView == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            cachedView = view.findViewById(i);
            // A null result is stored too, but the next call sees null and searches again.
            this.viewCache.put(Integer.valueOf(i), cachedView);
        }
        return cachedView;
    }
}
