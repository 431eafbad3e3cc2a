/*
 * Steps the maxSpeed of the NewRaceCarViewModel held in state, with kind 0 adding 10 and kind 1
 * subtracting 25. After each change, baseZ is recomputed from the new speed through the car
 * level's calculateDuration.
 */
package unnamed;

import app.course.newrace.car.NewRaceCarViewModel;

public final class WaterLevelStepAction extends b1.t.c.k implements b1.t.b.a<kotlin.Unit> {
    public final int kind;
    public final Object state;

    @Override
    public final kotlin.Unit a() {
        switch(this.kind) {
            default:
            throw null;
            case 0:
                NewRaceCarViewModel newRaceCarViewModel = (NewRaceCarViewModel) this.state;
                {
                    double oldValue = newRaceCarViewModel.maxSpeed;
                    double newValue = oldValue + 10;
                    // The update is skipped only when adding the step leaves the double unchanged,
                    // for example at infinity or at 1e20, where 1e20 + 10 == 1e20.
                    if (!(oldValue == newValue)) {
                        newRaceCarViewModel.maxSpeed = newValue;
                        // baseZ is recomputed only together with maxSpeed, so the two always
                        // change in step.
                        newRaceCarViewModel.baseZ = newRaceCarViewModel.getCarLevel().calculateDuration(newValue);
                    }
                    return b1.m.a;
                }

            case 1:
                NewRaceCarViewModel newRaceCarViewModel2 = (NewRaceCarViewModel) this.state;
                {
                    double oldValue2 = newRaceCarViewModel2.maxSpeed;
                    // There is no lower bound here: one call from 20 gives -5, which then goes to
                    // calculateDuration.
                    double newValue2 = oldValue2 - 25;
                    if (!(oldValue2 == newValue2)) {
                        newRaceCarViewModel2.maxSpeed = newValue2;
                        newRaceCarViewModel2.baseZ = newRaceCarViewModel2.getCarLevel().calculateDuration(newValue2);
                    }
                    return b1.m.a;
                }
        }
    }

    public WaterLevelStepAction(int kind, Object state) {
        super(0);
        this.kind = kind;
        this.state = state;
    }
}
