/*
 * Shared singleton callback whose a() returns b1.m.a without doing anything else; AnimalSetupTask
 * uses it as the drag-start action.
 */
package animal.memory.helper;

public final class NoOpAction extends b1.t.c.k implements b1.t.b.a {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object a() {
        return b1.m.a;
    }
}
