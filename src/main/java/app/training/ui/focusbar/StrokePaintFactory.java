/*
 * A shared singleton function that returns a new anti-aliased Paint on each call, set for centred
 * 18sp text with a 2dp stroke width.
 */
package app.training.ui.focusbar;

import android.graphics.Paint;

import app.base.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StrokePaintFactory extends Lambda implements Function0 {
	public static final StrokePaintFactory INSTANCE = new StrokePaintFactory();

	@Override
	public Object invoke() {
		// Flag 1 is Paint.ANTI_ALIAS_FLAG.
		Paint paint = new Paint(1);
		paint.setTextSize(ViewUtils.spToPx(18.0F));
		paint.setTextAlign(Paint.Align.CENTER);
		// Only the width is set and the style stays at its FILL default, so the width matters only
		// once a caller switches the style to STROKE.
		paint.setStrokeWidth(ViewUtils.dpToPx(2.0F));
		return paint;
	}

	public StrokePaintFactory() {
		super(0);
	}
}
