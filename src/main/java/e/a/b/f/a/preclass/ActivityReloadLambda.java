/*
 * No-argument action that calls dismissLoading on its PreClassTrainingActivity.
 * TrainingLaunchLambda passes it to a RouteCallback on the buildResultPostcard path.
 */
package e.a.b.f.a.preclass;

import b1.m;
import b1.t.c.k;

import tech.velvivan.jalrivia.training.ui.activity.PreClassTrainingActivity;

public final class ActivityReloadLambda extends k implements b1.t.b.a {
    public final PreClassTrainingActivity activity;

    public ActivityReloadLambda(PreClassTrainingActivity preClassTrainingActivity) {
        super(0);
        this.activity = preClassTrainingActivity;
    }

    @Override
    public Object a() {
        this.activity.dismissLoading();
        return m.a;
    }
}
