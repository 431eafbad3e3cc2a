/*
 * Shows a sun through a SunDrawable set as the view's background, calling start on the drawable as
 * soon as the view is built. setProgress slides the view back to a translationY of 0 once progress
 * first reaches 50 and from then on recolors the drawable's paint along a gradient with thresholds
 * at 50, 57.5 and 65. The view measures itself from the drawable's intrinsic size.
 */
package tech.velvivan.jalrivia.course.game.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.ui.avatar.gradient.GradientColorInterpolator;
import app.attention.state.SunDrawable;
import app.attention.state.SunRiseSoundAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.velvivan.jalrivia.full.R;

public final class SunView extends View {
    public final int[] colorIds;
    public final GradientColorInterpolator colorEvaluator;
    public final SunDrawable sunDrawable;
    public boolean risen;
    public final float[] thresholds;

    public SunView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.sunDrawable = new SunDrawable(context);
        this.colorIds = new int[]{R.color.course_plant_tree_sun_low, R.color.course_plant_tree_sun_middle, R.color.course_plant_tree_sun_high};
        // Thresholds are passed with colorIds as two parallel three-entry arrays, low to high.
        this.thresholds = new float[]{50.0f, 57.5f, 65.0f};
        this.colorEvaluator = new GradientColorInterpolator(context, this.thresholds, this.colorIds);
        this.sunDrawable.start();
        setBackground(this.sunDrawable);
    }

    private final int getColor() {
        return this.sunDrawable.getPaint().getColor();
    }

    private final void setColor(int value) {
        this.sunDrawable.getPaint().setColor(value);
        // Setting the paint color alone does not trigger a repaint, so the drawable is invalidated
        // explicitly.
        this.sunDrawable.invalidateSelf();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(View.resolveSize(this.sunDrawable.getIntrinsicWidth(), widthMeasureSpec), View.resolveSize(this.sunDrawable.getIntrinsicHeight(), heightMeasureSpec));
    }

    public final void setProgress(float progress, Function0<Unit> onRise) {
        // risen is never cleared here, so the rise animation and sound happen once per view.
        // onRise is invoked once, when the sun rises.
        if (progress >= 50.0f && !this.risen) {
            this.risen = true;
            // Animates from whatever vertical offset the view currently has back to its laid-out
            // position over 2000 ms.
            ViewPropertyAnimator animatorRaise = animate().translationY(0.0f);
            animatorRaise.setDuration(2000);
            animatorRaise.start();
            onRise.invoke();
        }
        // Before rising, the color is left untouched; after rising, every call recolors, including
        // calls with progress below 50.
        if (this.risen) {
            setColor(this.colorEvaluator.interpolateColor(progress));
        }
    }
}
