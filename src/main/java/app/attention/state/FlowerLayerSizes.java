/*
 * Computes one of five FlowerLayer values by id: ids 0 and 1 give the flower height and width from
 * 48 and 45.5 dp, and ids 2 and 3 give the other view's height and width from 46 and 32 dp. Each
 * dp value is first multiplied by the layer's 1.6 scale and then passed to ViewUtils.dpToPx, so 48
 * becomes 76.8. Id 4 gives the number of positions, and any other id throws a
 * NullPointerException.
 */
package app.attention.state;

import app.base.ViewUtils;

public final class FlowerLayerSizes extends b1.t.c.k implements b1.t.b.a {
    public final int id;
    public final Object target;

    @Override
    public final Object a() {
        int i = id;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            throw null;
                        }
                        return ((FlowerLayer.Flower[]) ((FlowerLayer) target).flowerPositions.getValue()).length;
                    }
                    return ViewUtils.dpToPx(((FlowerLayer) target).scale * 32.0F);
                }
                return ViewUtils.dpToPx(((FlowerLayer) target).scale * 46.0F);
            }
            return ViewUtils.dpToPx(((FlowerLayer) target).scale * 45.5F);
        }
        return ViewUtils.dpToPx(((FlowerLayer) target).scale * 48.0F);
    }

    public FlowerLayerSizes(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }
}
