/*
 * Single shared supplier of five gradient stop positions rising from 0 to 1, paired by index with
 * the five gold colors.
 */
package app.lanriria.ui;

public final class ProgressStopsSupplier extends b1.t.c.k implements b1.t.b.a<float[]> {
    public static final ProgressStopsSupplier INSTANCE;

    static {
        INSTANCE = new ProgressStopsSupplier();
    }

    public ProgressStopsSupplier() {
        super(0);
    }

    @Override
    public float[] a() {
        // A new array is built on every call, so one caller's changes never reach another caller.
        float[] stops = new float[]{0f, 0.3f, 0.4f, 0.65f, 1f};
        return stops;
    }
}
