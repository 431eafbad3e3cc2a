/*
 * Answers a call from the page with the shooting activity's current attention value wrapped in
 * GlobalAttention, without the cut-off flag that ConcentrateBridgeHandler adds.
 */
package hybrid.web;

import tech.velvivan.jalrivia.course.domain.model.GlobalAttention;
import tech.velvivan.jalrivia.course.game.hybrid.ShootingGameActivity;

public final class ShootingBridgeHandler implements y0.i.a.a.a {
    public final ShootingGameActivity activity;

    public ShootingBridgeHandler(ShootingGameActivity shootingGameActivity) {
        this.activity = shootingGameActivity;
    }

    @Override
    public final void a(String str, y0.i.a.a.e_2 jsCallback) {
        jsCallback.a(new y0.j.c.i().i(new GlobalAttention(this.activity.attentionValue)));
    }
}
