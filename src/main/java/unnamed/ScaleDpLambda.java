/*
 * Returns the BubbleView's scale times 83.5 dp in pixels via ViewUtils.dpToPx; modes 0 and 1 give
 * the same value, e.g. scale 2 gives dpToPx(167).
 */
package unnamed;

import app.base.ViewUtils;
import app.attention.state.BubbleView;

public final class ScaleDpLambda extends b1.t.c.k implements b1.t.b.a {
    public final int mode;
    public final Object target;

    @Override
    public final Object a() {
        // Other modes throw NullPointerException.
        switch (this.mode) {
            case 0: {
                return ViewUtils.dpToPx(((BubbleView) this.target).scale * 83.5f);
            }
            case 1: {
                return ViewUtils.dpToPx(((BubbleView) this.target).scale * 83.5f);
            }
        }
        throw null;
    }

    public ScaleDpLambda(int i, Object obj) {
        super(0);
        this.mode = i;
        this.target = obj;
    }
}
