package app.lanriria.ui;

import tech.velvivan.jalrivia.full.R;

/**
 * Supplies the five gold progress colors as resource ids.
 */
public final class GoldColorsSupplier extends b1.t.c.k implements b1.t.b.a<int[]> {
    public static final GoldColorsSupplier INSTANCE;

    static {
        INSTANCE = new GoldColorsSupplier();
    }

    public GoldColorsSupplier() {
        super(0);
    }

    @Override
    public int[] a() {
        // These are color resource ids, not color values. Their order matches the stops in
        // ProgressStopsSupplier position by position.
        int[] colors = new int[]{R.color.course_dig_gold_progress_1, R.color.course_dig_gold_progress_2, R.color.course_dig_gold_progress_3, R.color.course_dig_gold_progress_4, R.color.course_dig_gold_progress_5};
        return colors;
    }
}
