/*
 * Immutable leaderboard row built by ReportMapper, holding a 1-based rank, student id, avatar,
 * name, class name and coin count. Equality includes the rank, so the same student at a different
 * position is a different value.
 */
package app.model;

import b1.t.c.j;

public final class RankModel {
    public final String avatar;
    public final String className;
    public final int focusCoin;
    public final String name;
    public final int rank;
    public final long studentId;

    /**
     * Arguments are rank, then studentId, then three Strings. Avatar, name and className share the
     * String type, so mixing them up compiles without error.
     */
    public RankModel(int rank, long studentId, String avatar, String name, String className, int focusCoin) {
        j.e(avatar, "avatar");
        j.e(name, "name");
        j.e(className, "className");
        this.rank = rank;
        this.studentId = studentId;
        this.avatar = avatar;
        this.name = name;
        this.className = className;
        this.focusCoin = focusCoin;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RankModel) {
                RankModel rankModel = (RankModel) obj;
                if (this.rank == rankModel.rank && this.studentId == rankModel.studentId && j.a(this.avatar, rankModel.avatar) && j.a(this.name, rankModel.name) && j.a(this.className, rankModel.className) && this.focusCoin == rankModel.focusCoin) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int studentIdHash = Long.valueOf(this.studentId).hashCode();
        String avatar = this.avatar;
        int classNameHash = 0;
        // Starts from rank times 31 plus the studentId hash, the same as folding rank first and
        // then studentId. For rank 1 and studentId 2 this gives 31 + 2 = 33 before the total is
        // multiplied by 31 and the avatar hash is added.
        int afterAvatar = (((studentIdHash + (this.rank * 31)) * 31) + (avatar != null ? avatar.hashCode() : 0)) * 31;
        String name = this.name;
        int afterName = (afterAvatar + (name != null ? name.hashCode() : 0)) * 31;
        String className = this.className;
        if (className != null) {
            classNameHash = className.hashCode();
        }
        // focusCoin is added last as a plain int, with no multiply after it.
        return ((afterName + classNameHash) * 31) + this.focusCoin;
    }

    public String toString() {
        StringBuilder builder = y0.c.a.a.a.A("RankModel(rank=");
        builder.append(this.rank);
        builder.append(", studentId=");
        builder.append(this.studentId);
        builder.append(", avatar=");
        builder.append(this.avatar);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", className=");
        builder.append(this.className);
        builder.append(", focusCoin=");
        return y0.c.a.a.a.r(builder, this.focusCoin, ")");
    }
}
