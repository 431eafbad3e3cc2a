/*
 * Computes one pixel length for an AttentionThermometerView each time a() runs. The length is the
 * view's scale times a fixed dp value for the chosen mode, converted by ViewUtils.dpToPx.
 */
package unnamed;

import tech.velvivan.jalrivia.course.game.tree.AttentionThermometerView;

import app.base.ViewUtils;

/**
 * Sizes of the thermometer parts, scaled by the view's scale; {@code mode} picks the size.
 */
public final class AttentionScaleLambda extends b1.t.c.k implements b1.t.b.a {
    public final int mode;
    /**
     * Held as Object and cast on every call, so a view of the wrong type fails only when a() runs.
     */
    public final Object view;

    @Override
    public final Object a() {
        // Modes 0 to 4 use 44, 40, 200, 90 and 31 dp; e.g. scale 0.5 in mode 2 gives dpToPx(100).
        // Any other mode throws NullPointerException.
        switch (this.mode) {
            case 0: {
                return ViewUtils.dpToPx(((AttentionThermometerView) this.view).scale * 44f);
            }
            case 1: {
                return ViewUtils.dpToPx(((AttentionThermometerView) this.view).scale * 40f);
            }
            case 2: {
                        return ViewUtils.dpToPx(((AttentionThermometerView) this.view).scale * 200f);
            }
            case 3: {
                return ViewUtils.dpToPx(((AttentionThermometerView) this.view).scale * 90f);
            }
            case 4: {
                return ViewUtils.dpToPx(((AttentionThermometerView) this.view).scale * 31f);
            }
        }
        throw null;
    }

    public AttentionScaleLambda(int i, Object obj) {
        super(0);
        this.mode = i;
        this.view = obj;
    }
}
