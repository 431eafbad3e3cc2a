/*
 * Supplies two constants for TreeLayout through a(): MIN_LEVEL (id 0) returns 1 and MAX_SCORE (id
 * 1) returns 165000, and any other id throws a NullPointerException.
 */
package app.attention.state;

public final class TreeLayoutLimits extends b1.t.c.k implements b1.t.b.a {
    public static final TreeLayoutLimits MIN_LEVEL = new TreeLayoutLimits(0);
    public static final TreeLayoutLimits MAX_SCORE = new TreeLayoutLimits(1);
    public final int id;

    @Override
    public final Object a() {
        int i = id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            return 165000;
        }
        return 1;
    }

    public TreeLayoutLimits(int id) {
        super(0);
        this.id = id;
    }
}
