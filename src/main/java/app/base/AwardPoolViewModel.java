/*
 * Reacts to a Boolean value. When the value is true and the given BaseActivity's lifecycle is in
 * RESUMED, it passes a new TokenExpiredLoginRedirect, together with x0.n.v.a of the activity, to
 * y0.o.a.i.l0. A false value or an activity that is not resumed does nothing.
 */
package app.base;

import b1.Unit;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class AwardPoolViewModel extends Lambda
implements Function1 {

    public final BaseActivity activity;

    @Override
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // A null value fails the check above before reaching this point; false returns Unit
        // without touching the activity.
        if (bool.booleanValue()) {
            // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED. So
            // compareTo(RESUMED) >= 0 holds only in RESUMED; a STARTED activity gives a negative
            // result and is skipped.
            Lifecycle lifecycle = this.activity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            // Only redirect while the activity is at least resumed
            if (((LifecycleRegistry) lifecycle).getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                y0.o.a.i.l0(x0.n.v.a(this.activity), null, null, new TokenExpiredLoginRedirect(null), 3, null);
            }
        }
        return Unit.INSTANCE;
    }

    public AwardPoolViewModel(BaseActivity baseActivity) {
        super(1);
        this.activity = baseActivity;
    }

}
