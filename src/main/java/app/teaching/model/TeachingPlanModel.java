/*
 * Holds a plan as an id, a name and an ordered list of TeachingPlanItem entries. Each entry
 * carries course and item ids, a name, a total duration and flags for relax, finished, on-going
 * and starter. Both classes are value objects whose equals and hashCode take in every field. The
 * plan's results reach through the list into each entry, so changing an entry's mutable isOnGoing
 * flag also changes the plan's hash and equality.
 */
package app.teaching.model;

import b1.t.c.j;

import java.util.List;

public final class TeachingPlanModel {
    public final long id;
    public final List<TeachingPlanItem> items;
    public final String name;

    /**
     * The parameter order is id, items, name, which differs from the field order above. The list
     * is stored by reference, so the caller's later edits to it show up in this plan.
     */
    public TeachingPlanModel(long id, List<TeachingPlanItem> items, String name) {
        j.e(items, "items");
        j.e(name, "name");
        this.id = id;
        this.items = items;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TeachingPlanModel) {
                TeachingPlanModel other2 = (TeachingPlanModel) other;
                if (this.id != other2.id || !j.a(this.items, other2.items) || !j.a(this.name, other2.name)) {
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
        int result = Long.hashCode(this.id) * 31;
        List<TeachingPlanItem> list = this.items;
        int i = 0;
        // The list hash follows the List contract, combining each item's hashCode in order, so the
        // same items in another order give a different plan hash.
        int result2 = (result + (list != null ? list.hashCode() : 0)) * 31;
        String str = this.name;
        if (str != null) {
            i = str.hashCode();
        }
        return result2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TeachingPlanModel(id=");
        builder.append(this.id);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(")");
        return builder.toString();
    }

    /**
     * One entry of a plan; isOnGoing is its only non-final field, so it can be switched after
     * construction while the others stay fixed.
     */
    public static final class TeachingPlanItem {
        public final long courseId;
        public final boolean finished;
        public final long itemId;
        public final String name;
        public final boolean relax;
        public final long totalDuration;
        public boolean isOnGoing;
        public final boolean isStarter;

        /**
         * Only bits 64 and 128 of defaults are read and the lower bits have no effect. For
         * example, 192 (64+128) forces both isOnGoing and isStarter to false, while 3 leaves every
         * argument as passed.
         */
        public TeachingPlanItem(long courseId, long itemId, String name, boolean relax, boolean finished, long totalDuration, boolean isOnGoing, boolean isStarter, int defaults) {
            j.e(name, "name");
            // set bits of defaults reset isOnGoing and isStarter to false
            boolean onGoing = (defaults & 64) != 0 ? false : isOnGoing;
            boolean starter = (defaults & 128) != 0 ? false : isStarter;
            this.courseId = courseId;
            this.itemId = itemId;
            this.name = name;
            this.relax = relax;
            this.finished = finished;
            this.totalDuration = totalDuration;
            this.isOnGoing = onGoing;
            this.isStarter = starter;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof TeachingPlanItem) {
                    TeachingPlanItem other2 = (TeachingPlanItem) other;
                    if (this.courseId != other2.courseId || this.itemId != other2.itemId || !j.a(this.name, other2.name) || this.relax != other2.relax || this.finished != other2.finished || this.totalDuration != other2.totalDuration || this.isOnGoing != other2.isOnGoing || this.isStarter != other2.isStarter) {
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
            int result = ((Long.hashCode(this.courseId) * 31) + Long.hashCode(this.itemId)) * 31;
            String str = this.name;
            // Folds all eight fields with factor 31 in constructor order; the ids and
            // totalDuration go through Long.hashCode, and each boolean adds 1 or 0.
            int result2 = (((((((((result + (str != null ? str.hashCode() : 0)) * 31) + (this.relax ? 1 : 0)) * 31) + (this.finished ? 1 : 0)) * 31) + Long.hashCode(this.totalDuration)) * 31) + (this.isOnGoing ? 1 : 0)) * 31;
            return result2 + (this.isStarter ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("TeachingPlanItem(courseId=");
            builder.append(this.courseId);
            builder.append(", itemId=");
            builder.append(this.itemId);
            builder.append(", name=");
            builder.append(this.name);
            builder.append(", relax=");
            builder.append(this.relax);
            builder.append(", finished=");
            builder.append(this.finished);
            builder.append(", totalDuration=");
            builder.append(this.totalDuration);
            builder.append(", isOnGoing=");
            builder.append(this.isOnGoing);
            builder.append(", isStarter=");
            builder.append(this.isStarter);
            builder.append(")");
            return builder.toString();
        }
    }
}
