/*
 * One-argument callback used by the fast tracker: it unboxes the emitted number as a double and
 * passes it to the view model's secondaryAngle through k.
 */
package app.rocket.viewmodel;

import b1.m;
import b1.t.b.l;
import b1.t.c.k;

public final class SecondaryScrollHandler extends k implements l {
    public final FocusViewModel.FastTrackerFactory owner;

    public SecondaryScrollHandler(FocusViewModel.FastTrackerFactory owner1) {
        super(1);
        this.owner = owner1;
    }

    @Override
    public Object j(Object ob) {
        double value = ((Number) ob).doubleValue();
        this.owner.viewModel.secondaryAngle.k(value);
        return m.a;
    }
}
