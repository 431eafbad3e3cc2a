/*
 * Shared zero-argument function that returns a new Paint, built with flag value 1, on each invoke.
 */
package course.dialog.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 非锯齿状 `Paint`配置。
 */
public final class PlainPaintFactory extends Lambda implements Function0 {
	public static final PlainPaintFactory instance = new PlainPaintFactory();

	@Override
	public Object invoke() {
		return new android.graphics.Paint(1);
	}

	public PlainPaintFactory() {
		super(0);
	}
}
