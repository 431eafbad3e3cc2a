/*
 * A zero-argument function that builds a new GradientDrawable on each invoke, blending the focus
 * bar's gradientColors from bottom to top.
 */
package app.training.ui.focusbar;

import android.graphics.drawable.GradientDrawable;

import app.base.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.training.ui.widget.FocusBar;

public final class FocusBarBackground extends Lambda implements Function0 {
	public final FocusBar focusBar;

	@Override
	public Object invoke() {
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, this.focusBar.gradientColors);
		// Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
		// the two bottom corners are rounded, by 10dp.
		drawable.setCornerRadii(new float[]{0.0F, 0.0F, 0.0F, 0.0F, ViewUtils.dpToPx(10.0F), ViewUtils.dpToPx(10.0F), ViewUtils.dpToPx(10.0F), ViewUtils.dpToPx(10.0F)});
		return drawable;
	}

	public FocusBarBackground(FocusBar focusBar) {
		// Arity 0 passed to Lambda matches Function0.
		super(0);
		this.focusBar = focusBar;
	}
}
