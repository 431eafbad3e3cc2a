/*
 * Computes one signed pixel offset for a BubbleView: the view's scale times a fixed dp value,
 * converted by ViewUtils.dpToPixels and negated after conversion for some modes.
 */
package unnamed;

import app.base.ViewUtils;
import app.attention.state.BubbleView;

/**
 * Pixel offsets scaled by the bubble's scale; {@code mode} picks the offset.
 */
public final class OffsetLambda extends b1.t.c.k implements b1.t.b.a {
    public final int mode;
    public final Object target;

    @Override
    public final Object a() {
        // Modes 0 to 4 give +10, -10, -120, +30 and +20 dp times scale; e.g. scale 2 in mode 2
        // gives -dpToPixels(240). Any other mode throws NullPointerException.
        switch (this.mode) {
            case 0: {
                return ViewUtils.dpToPixels(((BubbleView) this.target).scale * 10.0F);
            }
            case 1: {
                return -ViewUtils.dpToPixels(((BubbleView) this.target).scale * 10.0F);
            }
            case 2: {
                return -ViewUtils.dpToPixels(((BubbleView) this.target).scale * 120.0F);
            }
            case 3: {
                return ViewUtils.dpToPixels(((BubbleView) this.target).scale * 30.0F);
            }
            case 4: {
                return ViewUtils.dpToPixels(((BubbleView) this.target).scale * 20.0F);
            }
        }
        throw null;
    }

    /**
     * obj must be a BubbleView; scale is read on each call, so later changes to it show up in new
     * results.
     */
    public OffsetLambda(int i, Object obj) {
        super(0);
        this.mode = i;
        this.target = obj;
    }
}
