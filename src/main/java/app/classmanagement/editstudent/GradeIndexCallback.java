package app.classmanagement.editstudent;

// Passes the picked item index on to the wrapped callback.
public final class GradeIndexCallback extends b1.t.c.k implements b1.t.b.l {
    public final b1.t.b.l callback;

    @Override
    public Object j(Object o) {
        // Turns any Number into an int index before forwarding it; the wrapped callback's result
        // is dropped.
        int index = ((Number) o).intValue();
        callback.j(index);
        return b1.m.a;
    }

    public GradeIndexCallback(b1.t.b.l callback) {
        super(1);
        this.callback = callback;
    }
}
