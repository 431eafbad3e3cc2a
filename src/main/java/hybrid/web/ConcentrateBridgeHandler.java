/*
 * Answers a call from the page with the concentrate activity's current attention value plus a
 * cut-off flag.
 */
package hybrid.web;

import tech.velvivan.jalrivia.course.domain.model.GlobalAttentionWithCutOff;
import tech.velvivan.jalrivia.course.game.hybrid.ConcentrateActivity;

public final class ConcentrateBridgeHandler implements y0.i.a.a.a {
    public final ConcentrateActivity activity;

    public ConcentrateBridgeHandler(ConcentrateActivity concentrateActivity) {
        this.activity = concentrateActivity;
    }

    @Override
    public final void a(String str, y0.i.a.a.e_2 jsCallback) {
        ConcentrateActivity concentrateActivity = this.activity;
        // The flag is true when the course view model reports no connected device. The object is
        // converted by y0.j.c.i before it reaches jsCallback.
        GlobalAttentionWithCutOff globalAttentionWithCutOff = new GlobalAttentionWithCutOff(concentrateActivity.attentionValue, !concentrateActivity.getCourseViewModel().isDeviceConnected());
        jsCallback.a(new y0.j.c.i().i(globalAttentionWithCutOff));
    }
}
