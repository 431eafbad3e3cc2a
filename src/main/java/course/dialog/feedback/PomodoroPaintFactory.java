/*
 * Zero-argument function that builds the stroke paint for a PomodoroTimer: flag value 1, stroke
 * style, round caps, and a width read from the timer's degreeLength when invoke runs rather than
 * when the factory is made.
 */
package course.dialog.feedback;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.course.ui.widget.PomodoroTimer;

/**
 * 番茄钟 `Paint` 配置。
 */
public final class PomodoroPaintFactory extends Lambda implements Function0 {

	public final PomodoroTimer timer;

	@Override
	public Object invoke() {
		Paint overriddenPaint = new Paint(1);
		overriddenPaint.setStyle(Paint.Style.STROKE);
		overriddenPaint.setStrokeWidth(timer.degreeLength);
		overriddenPaint.setStrokeCap(Paint.Cap.ROUND);
		return overriddenPaint;
	}

	public PomodoroPaintFactory(PomodoroTimer timer) {
		super(0);
		this.timer = timer;
	}

}
