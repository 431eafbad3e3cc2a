/*
 * Immutable pairing of a homework name with a day string, compared, hashed and printed by both
 * fields.
 */
package app.model;

import b1.t.c.j;

public final class BriefHomeworkModel {
    public final String day;
    public final String name;

    /**
     * Arguments come name first and day second, the reverse of the field declaration order; both
     * are String, so swapping them compiles without error.
     */
    public BriefHomeworkModel(String name, String day) {
        j.e(name, "name");
        j.e(day, "day");
        this.name = name;
        this.day = day;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BriefHomeworkModel) {
                BriefHomeworkModel briefHomeworkModel = (BriefHomeworkModel) obj;
                if (j.a(this.name, briefHomeworkModel.name) && j.a(this.day, briefHomeworkModel.day)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = this.name;
        int dayHash = 0;
        // The hash is the name's hash times 31 plus the day's hash, with a null field counting as
        // 0. For name "A" and day "B" it is 65*31 + 66 = 2081.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String day = this.day;
        if (day != null) {
            dayHash = day.hashCode();
        }
        return hashCode + dayHash;
    }

    public String toString() {
        StringBuilder builder = y0.c.a.a.a.A("BriefHomeworkModel(name=");
        builder.append(this.name);
        builder.append(", day=");
        return y0.c.a.a.a.u(builder, this.day, ")");
    }
}
