/*
 * Shared zero-argument function that builds a new Paint with flag value 1 and a stroke width of 1
 * dp in pixels on each call, so lines drawn with it keep the same physical thickness on any screen
 * density.
 */
package course.dialog.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.base.ViewUtils;

/**
 * 默认`Paint`配置。
 */
public final class DefaultPaintFactory extends Lambda implements Function0 {

	public static final DefaultPaintFactory instance = new DefaultPaintFactory();

	public DefaultPaintFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		android.graphics.Paint overriddenPaint = new android.graphics.Paint(1);
		float value = ViewUtils.dpToPx(1.0f);
		overriddenPaint.setStrokeWidth(value);
		return overriddenPaint;
	}

}
