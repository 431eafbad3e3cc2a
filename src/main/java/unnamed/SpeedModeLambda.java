/*
 * Passes one SpeedLevel to state.k of a FocusViewModel each time a() runs, then returns b1.m.a.
 */
package unnamed;

import e.a.b.a.rocket.level.speed.SpeedLevel;
import app.rocket.viewmodel.FocusViewModel;

/**
 * Posts a speed level to the view model; {@code mode} picks the level.
 */
public final class SpeedModeLambda extends b1.t.c.k implements b1.t.b.a {
    public final int mode;
    public final Object owner;

    @Override
    public final Object a() {
        // SLOW is held in a local and used by modes 0 and 3, so both post the same level.
        SpeedLevel state = SpeedLevel.SLOW;
        // Mode 1 posts NORMAL and mode 2 posts SPEED; any other mode throws NullPointerException
        // without posting.
        switch (this.mode) {
            case 0: {
                ((FocusViewModel)this.owner).state.k(state);
                return b1.m.a;
            }
            case 1: {
                ((FocusViewModel)this.owner).state.k(SpeedLevel.NORMAL);
                return b1.m.a;
            }
            case 2: {
                ((FocusViewModel)this.owner).state.k(SpeedLevel.SPEED);
                return b1.m.a;
            }
            case 3: {
                ((FocusViewModel)this.owner).state.k(state);
                return b1.m.a;
            }
        }
        throw null;
    }

    public SpeedModeLambda(int i, Object obj) {
        super(0);
        this.mode = i;
        this.owner = obj;
    }
}
