/*
 * Computes TreeLayout's two spacing values from maxScore and totalSeconds: id 1 divides by
 * levelOffset and id 0 by minLevel. Each removes one 1800 gap for every stage after the first,
 * then splits what is left evenly.
 */
package app.attention.state;

public final class TreeLayoutRatios extends b1.t.c.k implements b1.t.b.a {
    public final int id;
    public final Object target;

    // Time left after the gaps between stages, split evenly over the stages.
    @Override
    public final Object a() {
        int i = id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            int maxScore = ((TreeLayout) target).getMaxScore();
            int gapCount = ((TreeLayout) target).getLevelOffset() - 1;
            TreeLayout layout = (TreeLayout) target;
            // Multiplying by 1.0F makes the division a float division. At level 2, levelOffset is
            // 5, so (165000 − 4 × 1800) / 5 = 157800 / 5 = 31560.0; at level 1 it is (165000 − 2 ×
            // 1800) / 3 = 53800.0.
            return (maxScore - gapCount * layout.totalSeconds) * 1.0F / layout.getLevelOffset();
        }
        int maxScore = ((TreeLayout) target).getMaxScore();
        int gapCount = ((Number) ((TreeLayout) target).minLevel$delegate.getValue()).intValue() - 1;
        TreeLayout layout = (TreeLayout) target;
        // minLevel is 1, so gapCount is 0 and the result is 165000 / 1 = 165000.0.
        return (maxScore - gapCount * layout.totalSeconds) * 1.0F
                / ((Number) layout.minLevel$delegate.getValue()).intValue();
    }

    public TreeLayoutRatios(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }
}
