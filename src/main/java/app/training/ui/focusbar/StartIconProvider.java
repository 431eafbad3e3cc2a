/*
 * A zero-argument function that loads the base_ic_start drawable from the held context's
 * resources, with no theme, on each invoke.
 */
package app.training.ui.focusbar;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartIconProvider extends Lambda implements Function0 {
	public final Context context;

	@Override
	public Object invoke() {
		return this.context.getResources().getDrawable(tech.velvivan.jalrivia.full.R.drawable.base_ic_start, null);
	}

	public StartIconProvider(Context context) {
		super(0);
		this.context = context;
	}
}
