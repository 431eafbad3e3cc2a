/*
 * Does nothing when run: a() returns b1.m.a in both modes, and the shared instances FIRST and
 * SECOND differ only in mode.
 */
package unnamed;

public final class NoOpSecondLambda extends b1.t.c.k implements b1.t.b.a {
    public static final NoOpSecondLambda FIRST = new NoOpSecondLambda(0);
    public static final NoOpSecondLambda SECOND = new NoOpSecondLambda(1);
    public final int mode;

    @Override
    public final Object a() {
        // A mode other than 0 or 1, possible through the public constructor, throws
        // NullPointerException.
        switch (this.mode) {
            case 0: {
                return b1.m.a;
            }
            case 1: {
                return b1.m.a;
            }
        }
        throw null;
    }

    public NoOpSecondLambda(int i) {
        super(0);
        this.mode = i;
    }
}
