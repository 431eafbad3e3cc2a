/*
 * Zero-argument function that finishes the stored activity through finishAfterTransition, letting
 * any exit transition run first, then returns Unit.
 */
package app.ui.util;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFinisher extends Lambda implements Function0 {
    public final Activity activity;

    @Override
    public Object invoke() {
        this.activity.finishAfterTransition();
        return Unit.INSTANCE;
    }

    public ActivityFinisher(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
