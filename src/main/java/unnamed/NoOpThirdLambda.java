/*
 * Does nothing when run: a() returns b1.m.a in both modes, and the shared instances FIRST and
 * SECOND differ only in mode.
 */
package unnamed;

public final class NoOpThirdLambda extends b1.t.c.k implements b1.t.b.a {
    public static final NoOpThirdLambda FIRST = new NoOpThirdLambda(0);
    public static final NoOpThirdLambda SECOND = new NoOpThirdLambda(1);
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

    public NoOpThirdLambda(int i) {
        super(0);
        this.mode = i;
    }
}
