/*
 * Zero-argument function whose kind picks a color resource, primary for 0 and progress grey for 1,
 * and passes it with the stored context, cast to Context, to x0.h.c.a.b, returning that call's
 * result.
 */
package course.dialog.feedback;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.full.R;

/**
 * 根据颜色索引查找对应颜色。
 */
public final class ColorLookup extends Lambda implements Function0 {

	public final int kind;
	public final Object context;

	public ColorLookup(int kind, Object context) {
		super(0);
		this.kind = kind;
		this.context = context;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
		case 0:
			return x0.h.c.a.b((Context) context, R.color.base_colorPrimary);
		case 1:
			return x0.h.c.a.b((Context) context, R.color.course_question_progress_grey);
		default:
			// Any other kind throws a NullPointerException.
			throw null;
		}
	}

}
