/*
 * Mutable filter criteria made of an optional title and an optional start and end time, each
 * nullable. Equality and hashing cover all three fields, so an instance changed after being stored
 * as a map key or set member will no longer be found there.
 */
package app.model;

import b1.t.c.j;

public final class FilterParams {
    /**
     * These fields are public and not final, so any holder can change them after construction.
     */
    public Long endTime;
    public Long startTime;
    public String title;

    /**
     * Delegates to the four-argument constructor with mask 7, which has bits 1, 2 and 4 all set.
     */
    public FilterParams() {
        this((String) null, (Long) null, (Long) null, 7);
    }

    public FilterParams(String title, Long startTime, Long endTime) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FilterParams) {
                FilterParams filterParams = (FilterParams) obj;
                if (j.a(this.title, filterParams.title) && j.a(this.startTime, filterParams.startTime) && j.a(this.endTime, filterParams.endTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String title = this.title;
        int endTimeHash = 0;
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        Long startTime = this.startTime;
        // Title, then start time, then end time are folded in, multiplying the running total by 31
        // before each addition and adding 0 for a null. With all three fields null the result is
        // 0.
        int afterStartTime = (hashCode + (startTime != null ? startTime.hashCode() : 0)) * 31;
        Long endTime = this.endTime;
        if (endTime != null) {
            endTimeHash = endTime.hashCode();
        }
        return afterStartTime + endTimeHash;
    }

    public String toString() {
        StringBuilder builder = y0.c.a.a.a.A("FilterParams(title=");
        builder.append(this.title);
        builder.append(", startTime=");
        builder.append(this.startTime);
        builder.append(", endTime=");
        builder.append(this.endTime);
        builder.append(")");
        return builder.toString();
    }

    // Default-argument constructor: the mask bits are computed but every field is left null.
    public FilterParams(String title, Long startTime, Long endTime, int mask) {
        int titleFlag = mask & 1;
        int startTimeFlag = mask & 2;
        int endTimeFlag = mask & 4;
        this.title = null;
        this.startTime = null;
        this.endTime = null;
    }
}
