/*
 * Steps the minSpeed of a NewRaceCarViewModel by a fixed amount and then recomputes its baseY by
 * calling calculateDuration on the car level with the new value, so the two fields change
 * together.
 */
package unnamed;

import app.course.newrace.car.NewRaceCarViewModel;

/**
 * Raises (mode 0) or lowers (mode 1) the minimum speed and updates the base position.
 */
public final class CounterStepLambda extends b1.t.c.k implements b1.t.b.a<kotlin.Unit> {
    public final int mode;
    public final Object counter;

    @Override
    public final kotlin.Unit a() {
        switch (this.mode) {
            case 0: {
                NewRaceCarViewModel angel = (NewRaceCarViewModel)this.counter;
                double oldAngel = angel.minSpeed;
                // Mode 0 adds 5: minSpeed 20 becomes 25, and baseY becomes calculateDuration(25).
                double newAngel = 5 + oldAngel;
                // The guard skips both writes when the step leaves the double unchanged, as with
                // infinity or values too large to change by 5.
                if (oldAngel != newAngel) {
                    angel.minSpeed = newAngel;
                    angel.baseY = angel.getCarLevel().calculateDuration(newAngel);
                }
                return b1.m.a;
            }
            case 1: {
                NewRaceCarViewModel angel = (NewRaceCarViewModel)this.counter;
                double oldAngel = angel.minSpeed;
                // Mode 1 subtracts 15 with no lower bound, so 10 becomes -5.
                double newAngel = oldAngel - 15;
                if (oldAngel != newAngel) {
                    angel.minSpeed = newAngel;
                    angel.baseY = angel.getCarLevel().calculateDuration(newAngel);
                }
                return b1.m.a;
            }
        }
        throw null;
    }

    public CounterStepLambda(int i, Object obj) {
        super(0);
        this.mode = i;
        this.counter = obj;
    }
}
