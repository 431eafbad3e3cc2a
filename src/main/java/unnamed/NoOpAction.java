/*
 * Zero-argument function objects whose a() does nothing but return b1.m.a for kinds 0 to 3. The
 * four shared instances FIRST to FOURTH cover one kind each.
 */
package unnamed;

public final class NoOpAction extends b1.t.c.k implements b1.t.b.a {
   public final int kind;
    public NoOpAction(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch(this.kind) {
            case 2:
                return b1.m.a;
            case 1:
                return b1.m.a;
            case 0:
                return b1.m.a;
            case 3:
                return b1.m.a;
        }
        // Reached only for a kind outside 0 to 3, which none of the shared instances use; throw
        // null raises a NullPointerException.
        throw null;
    }


    public static final NoOpAction FIRST = new NoOpAction(0);
    public static final NoOpAction SECOND = new NoOpAction(1);
    public static final NoOpAction THIRD = new NoOpAction(2);
    public static final NoOpAction FOURTH = new NoOpAction(3);
}
