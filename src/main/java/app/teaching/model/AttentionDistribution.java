/*
 * Holds four counts (failure, low, medium and high) as one value object, with field-wise equality,
 * hashing and a labelled string form; the counts are public and not final, so any holder can
 * change them after construction, and equals and hashCode then follow the new values.
 */
package app.teaching.model;

public final class AttentionDistribution {
    public int failureNumber;
    public int lowNumber;
    public int mediumNumber;
    public int highNumber;

    /**
     * defaults is a bit mask in which 1 picks failureNumber, 2 lowNumber, 4 mediumNumber and 8
     * highNumber; for example 5 (1+4) keeps lowNumber and highNumber from the arguments and zeroes
     * the other two.
     */
    public AttentionDistribution(int failureNumber, int lowNumber, int mediumNumber, int highNumber, int defaults) {
        // each set bit of defaults replaces the matching argument with 0
        this.failureNumber = (defaults & 1) != 0 ? 0 : failureNumber;
        this.lowNumber = (defaults & 2) != 0 ? 0 : lowNumber;
        this.mediumNumber = (defaults & 4) != 0 ? 0 : mediumNumber;
        this.highNumber = (defaults & 8) != 0 ? 0 : highNumber;
    }

    public AttentionDistribution() {
        // 15 sets all four mask bits, so every count starts at 0 whatever the first four arguments
        // are.
        this(0, 0, 0, 0, 15);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AttentionDistribution) {
                AttentionDistribution other2 = (AttentionDistribution) other;
                if (this.failureNumber != other2.failureNumber || this.lowNumber != other2.lowNumber || this.mediumNumber != other2.mediumNumber || this.highNumber != other2.highNumber) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each count is folded in with a factor of 31 in declaration order, so counts 1, 2, 3, 4
        // give ((1*31+2)*31+3)*31+4 = 31810; large counts wrap around int.
        return ((this.failureNumber * 31 + this.lowNumber) * 31 + this.mediumNumber) * 31 + this.highNumber;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AttentionDistribution(failureNumber=");
        builder.append(this.failureNumber);
        builder.append(", lowNumber=");
        builder.append(this.lowNumber);
        builder.append(", mediumNumber=");
        builder.append(this.mediumNumber);
        builder.append(", highNumber=");
        builder.append(this.highNumber);
        builder.append(")");
        return builder.toString();
    }
}
