/*
 * A shared singleton function that returns a new anti-aliased Paint on each call, set for centred
 * 18sp text.
 */
package app.training.ui.focusbar;

import android.graphics.Paint;

import app.base.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextPaintFactory extends Lambda implements Function0 {
	public static final TextPaintFactory INSTANCE = new TextPaintFactory();

	@Override
	public Object invoke() {
		Paint paint = new Paint(1);
		paint.setTextSize(ViewUtils.spToPx(18.0F));
		// With centre alignment, the x passed to drawText becomes the text's horizontal midpoint.
		paint.setTextAlign(Paint.Align.CENTER);
		return paint;
	}

	public TextPaintFactory() {
		super(0);
	}
}
