/*
 * Immutable summary of a plan, made of an id, a name and a completion flag, compared and hashed on
 * all three fields.
 */
package app.teaching.model;

import b1.t.c.j;

public final class BriefTeachingPlanModel {
    public final boolean completeStatus;
    public final long id;
    public final String name;

    public BriefTeachingPlanModel(long id, String name, boolean completeStatus) {
        j.e(name, "name");
        this.id = id;
        this.name = name;
        this.completeStatus = completeStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BriefTeachingPlanModel) {
                BriefTeachingPlanModel other2 = (BriefTeachingPlanModel) other;
                if (this.id != other2.id || !j.a(this.name, other2.name) || this.completeStatus != other2.completeStatus) {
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
        // The hash starts from the id, mixes in the name (0 if null) with factor 31, and adds 1
        // for a completed plan or 0 otherwise as the last, unmultiplied step, so two plans
        // differing only in completeStatus hash exactly one apart.
        int result = Long.hashCode(this.id) * 31;
        String str = this.name;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        return result2 + (this.completeStatus ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BriefTeachingPlanModel(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", completeStatus=");
        builder.append(this.completeStatus);
        builder.append(")");
        return builder.toString();
    }
}
