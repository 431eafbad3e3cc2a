/*
 * Holds one student's id, name and total reward together with a list of per-item results, where
 * each Item keeps current measures beside matching fields prefixed last. Both the outer model and
 * Item are value objects whose equals, hashCode and toString cover every field. The outer equality
 * and hash reach into the items list, so they rest on Item's own equals and hashCode, and the list
 * is kept as the reference passed in.
 */
package app.teaching.model;

import b1.t.c.j;

import java.util.List;

public final class FullStudentModel {
    public final List<Item> items;
    public final long studentId;
    public final String studentName;
    public final int totalReward;

    /**
     * items is stored as the same reference the caller passed, not a copy, so later changes to
     * that list change this model's equals, hashCode and toString results.
     */
    public FullStudentModel(long studentId, String studentName, int totalReward, List<Item> items) {
        j.e(studentName, "studentName");
        j.e(items, "items");
        this.studentId = studentId;
        this.studentName = studentName;
        this.totalReward = totalReward;
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FullStudentModel) {
                FullStudentModel other2 = (FullStudentModel) other;
                if (this.studentId != other2.studentId || !j.a(this.studentName, other2.studentName) || this.totalReward != other2.totalReward || !j.a(this.items, other2.items)) {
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
        int result = Long.hashCode(this.studentId) * 31;
        String str = this.studentName;
        int i = 0;
        // Fields enter in constructor order with factor 31: studentId, studentName (0 if null),
        // totalReward, then the list hash, which under the List contract is built from each Item's
        // hashCode in list order.
        int result2 = (((result + (str != null ? str.hashCode() : 0)) * 31) + this.totalReward) * 31;
        List<Item> list = this.items;
        if (list != null) {
            i = list.hashCode();
        }
        return result2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FullStudentModel(studentId=");
        builder.append(this.studentId);
        builder.append(", studentName=");
        builder.append(this.studentName);
        builder.append(", totalReward=");
        builder.append(this.totalReward);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(")");
        return builder.toString();
    }

    /**
     * One item result; the fields prefixed last hold a second set of the same three measures,
     * avgAttention, bestValue and relaxSelflessRatio, beside the current ones.
     */
    public static final class Item {
        public final double avgAttention;
        public final double bestValue;
        public final double lastAvgAttention;
        public final double lastBestValue;
        public final int lastRelaxSelflessRatio;
        public final String itemName;
        public final int relaxSelflessRatio;
        public final int reward;
        public final boolean relax;
        public final long recordId;

        /**
         * Ten positional arguments with runs of the same type, so swapping two neighbours compiles
         * without error; the order is itemName, relax, recordId, then the current avgAttention,
         * bestValue and relaxSelflessRatio, then their last counterparts in the same order, then
         * reward.
         */
        public Item(String itemName, boolean relax, long recordId, double avgAttention, double bestValue, int relaxSelflessRatio, double lastAvgAttention, double lastBestValue, int lastRelaxSelflessRatio, int reward) {
            j.e(itemName, "itemName");
            this.itemName = itemName;
            this.relax = relax;
            this.recordId = recordId;
            this.avgAttention = avgAttention;
            this.bestValue = bestValue;
            this.relaxSelflessRatio = relaxSelflessRatio;
            this.lastAvgAttention = lastAvgAttention;
            this.lastBestValue = lastBestValue;
            this.lastRelaxSelflessRatio = lastRelaxSelflessRatio;
            this.reward = reward;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Item) {
                    Item item = (Item) other;
                    // Doubles are compared with Double.compare rather than !=, so two NaN values
                    // count as equal while 0.0 and -0.0 count as different, which matches the
                    // Double.hashCode used in hashCode and keeps equal items hashing alike.
                    if (!j.a(this.itemName, item.itemName) || this.relax != item.relax || this.recordId != item.recordId || Double.compare(this.avgAttention, item.avgAttention) != 0 || Double.compare(this.bestValue, item.bestValue) != 0 || this.relaxSelflessRatio != item.relaxSelflessRatio || Double.compare(this.lastAvgAttention, item.lastAvgAttention) != 0 || Double.compare(this.lastBestValue, item.lastBestValue) != 0 || this.lastRelaxSelflessRatio != item.lastRelaxSelflessRatio || this.reward != item.reward) {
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
            String str = this.itemName;
            // Folds all ten fields with factor 31 in constructor order; booleans add 1 or 0, and
            // the long and double fields go through Long.hashCode and Double.hashCode.
            int result = ((((((((((((((((((str != null ? str.hashCode() : 0) * 31) + (this.relax ? 1 : 0)) * 31) + Long.hashCode(this.recordId)) * 31) + Double.hashCode(this.avgAttention)) * 31) + Double.hashCode(this.bestValue)) * 31) + this.relaxSelflessRatio) * 31) + Double.hashCode(this.lastAvgAttention)) * 31) + Double.hashCode(this.lastBestValue)) * 31) + this.lastRelaxSelflessRatio) * 31) + this.reward;
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Item(itemName=");
            builder.append(this.itemName);
            builder.append(", relax=");
            builder.append(this.relax);
            builder.append(", recordId=");
            builder.append(this.recordId);
            builder.append(", avgAttention=");
            builder.append(this.avgAttention);
            builder.append(", bestValue=");
            builder.append(this.bestValue);
            builder.append(", relaxSelflessRatio=");
            builder.append(this.relaxSelflessRatio);
            builder.append(", lastAvgAttention=");
            builder.append(this.lastAvgAttention);
            builder.append(", lastBestValue=");
            builder.append(this.lastBestValue);
            builder.append(", lastRelaxSelflessRatio=");
            builder.append(this.lastRelaxSelflessRatio);
            builder.append(", reward=");
            builder.append(this.reward);
            builder.append(")");
            return builder.toString();
        }
    }
}
