/*
 * One-argument callback used by the slow tracker: it unboxes the emitted number as a double and
 * passes it to the view model's primaryAngle through k.
 */
package app.rocket.viewmodel;

import b1.m;
import b1.t.b.l;
import b1.t.c.k;

public final class PrimaryScrollHandler extends k implements l {
    public final FocusViewModel.SlowTrackerFactory owner;

    public PrimaryScrollHandler(FocusViewModel.SlowTrackerFactory owner1) {
        super(1);
        this.owner = owner1;
    }

    @Override
    public Object j(Object ob) {
        double value = ((Number) ob).doubleValue();
        this.owner.viewModel.primaryAngle.k(value);
        return m.a;
    }
}
