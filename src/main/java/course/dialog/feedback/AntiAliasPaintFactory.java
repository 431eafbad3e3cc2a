/*
 * Kotlin zero-argument function whose shared instance returns a new Paint, built with flag value
 * 1, on every invoke, so no two callers share paint state.
 */
package course.dialog.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 抗锯齿 `Paint`配置。
 */
public final class AntiAliasPaintFactory extends Lambda implements Function0 {
	public static final AntiAliasPaintFactory instance = new AntiAliasPaintFactory();

	@Override
	public Object invoke() {
		return new android.graphics.Paint(1);
	}

	public AntiAliasPaintFactory() {
		super(0);
	}
}
