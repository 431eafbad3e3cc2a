/*
 * Sets a LottieAnimationView to speed 1 and plays a FlowerLayer frame range on it: fourthRange for
 * mode 0 and secondRange for mode 1.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import app.base.ViewUtils;
import app.attention.state.FlowerLayer;

/**
 * Resets the animation speed and plays a frame range; {@code mode} picks the range.
 */
public final class LottieSpeedLambda extends b1.t.c.k implements b1.t.b.a {
    public final int mode;
    public final Object target;

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0: {
                ((LottieAnimationView) this.target).setSpeed(1F);
                // The range array must hold at least two elements; elements 0 and 1 go to
                // playAnimation in that order.
                ViewUtils.playAnimation((LottieAnimationView) this.target, FlowerLayer.fourthRange[0], FlowerLayer.fourthRange[1], false, 4);
                return b1.m.a;
            }
            case 1: {
                ((LottieAnimationView) this.target).setSpeed(1F);
                ViewUtils.playAnimation((LottieAnimationView) this.target, FlowerLayer.secondRange[0], FlowerLayer.secondRange[1], false, 4);
                return b1.m.a;
            }
        }
        throw null;
    }

    public LottieSpeedLambda(int i, Object obj) {
        super(0);
        this.mode = i;
        this.target = obj;
    }
}
