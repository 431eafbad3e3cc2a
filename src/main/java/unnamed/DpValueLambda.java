/*
 * Returns a fixed dp length converted to pixels by ViewUtils.dpToPx, with one shared instance per
 * mode in place of a new object at each use.
 */
package unnamed;

import app.base.ViewUtils;

public final class DpValueLambda extends b1.t.c.k implements b1.t.b.a {
    public static final DpValueLambda FIRST = new DpValueLambda(0);
    public static final DpValueLambda SECOND = new DpValueLambda(1);
    public static final DpValueLambda THIRD = new DpValueLambda(2);
    public static final DpValueLambda FOURTH = new DpValueLambda(3);
    public final int mode;

    @Override
    public final Object a() {
        // Modes 0 and 2 both give 11 dp, mode 1 gives 67 dp and mode 3 gives 7 dp; any other mode
        // throws NullPointerException.
        switch (this.mode) {
            case 0: {
                return ViewUtils.dpToPx(11f);
            }
            case 1: {
                return ViewUtils.dpToPx(67f);
            }
            case 2: {
                return ViewUtils.dpToPx(11f);
            }
            case 3: {
                return ViewUtils.dpToPx(7f);
            }
        }
        throw null;
    }

    public DpValueLambda(int i) {
        super(0);
        this.mode = i;
    }
}
