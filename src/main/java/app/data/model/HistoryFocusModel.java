/*
 * Value object for one focus history summary: a best and a last score, a count, and a relax flag.
 * equals and hashCode agree field by field, with the doubles compared by their bit patterns
 * instead of ==.
 */
package app.data.model;

public final class HistoryFocusModel {
    public final double best;

    public final double last;

    public final int count;

    public final boolean relax;

    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof HistoryFocusModel) {
                HistoryFocusModel other = (HistoryFocusModel)o;
                // Double.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, unlike ==,
                // and this matches the bit-based hashCode.
                if(Double.compare(this.best, other.best) == 0 && Double.compare(this.last, other.last) == 0 && this.count == other.count && this.relax == other.relax) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        long bits = Double.doubleToLongBits(this.best);
        // Folds the 64 bits into 32 by xoring the high and low halves: best 1.0 has bits
        // 0x3FF0000000000000, giving 0x3FF00000 (1072693248).
        int result = (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.last);
        int lastHash = (int)(bits ^ bits >>> 32);
        // Chains last, count and relax after best with multiplier 31, in field order.
        result = ((result * 31 + lastHash) * 31 + this.count) * 31;
        return result + (this.relax?1:0);
    }

    public String toString() {
        return "HistoryFocusModel(best=" + this.best + ", last=" + this.last + ", count=" + this.count + ", relax=" + this.relax + ")";
    }

    public HistoryFocusModel(double best, double last, int count, boolean relax) {
        super();
        this.best = best;
        this.last = last;
        this.count = count;
        this.relax = relax;
    }
}
