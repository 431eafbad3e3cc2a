/*
 * Snapshot of one student's device row: an optional name, a serial string, connection, low-battery
 * and not-contacted flags, and an optional focus reading. equals, hashCode and toString cover all
 * six fields, so two snapshots with identical values are interchangeable as hash keys or in
 * comparisons.
 */
package app.data.model;

import b1.t.c.j;

public final class StudentData {
    public final Integer focusValue;
    public final boolean isConnected;
    public final boolean isLowBattery;
    public final boolean isNotContacted;
    public final String name;
    public final String sn;

    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof StudentData) {
                StudentData other = (StudentData)o;
                // name, sn and focusValue go through j.a, while the three flags are compared with
                // ==.
                if(j.a(this.name, other.name) && j.a(this.sn, other.sn) && this.isConnected == other.isConnected && this.isLowBattery == other.isLowBattery && this.isNotContacted == other.isNotContacted && j.a(this.focusValue, other.focusValue)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String name = this.name;
        // Each nullable field adds 0 when null: with name null, hash s for sn, all flags false and
        // focusValue null the result is s * 31^4, that is s * 923521.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String sn = this.sn;
        result = (result + (sn != null ? sn.hashCode() : 0)) * 31;
        result = (result + (this.isConnected ? 1 : 0)) * 31;
        result = (result + (this.isLowBattery ? 1 : 0)) * 31;
        result = (result + (this.isNotContacted ? 1 : 0)) * 31;
        Integer focusValue = this.focusValue;
        // focusValue is boxed, so a missing reading can stay null and still hash as 0.
        return result + (focusValue != null ? focusValue.hashCode() : 0);
    }

    /**
     * Only sn is passed to j.e, while name and focusValue are stored as given.
     */
    public StudentData(String name, String sn, boolean isConnected, boolean isLowBattery, boolean isNotContacted, Integer focusValue) {
        super();
        j.e(sn, "sn");
        this.name = name;
        this.sn = sn;
        this.isConnected = isConnected;
        this.isLowBattery = isLowBattery;
        this.isNotContacted = isNotContacted;
        this.focusValue = focusValue;
    }

    public String toString() {
        return "StudentData(name=" + this.name + ", sn=" + this.sn + ", isConnected=" + this.isConnected + ", isLowBattery=" + this.isLowBattery + ", isNotContacted=" + this.isNotContacted + ", focusValue=" + this.focusValue + ")";
    }
}
