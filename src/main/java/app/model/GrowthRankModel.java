/*
 * Immutable leaderboard entry for one user: identity, class id and name, avatar URI, gender and a
 * focus duration. All seven fields take part in equals and hashCode, so two entries for the same
 * user with different durations are distinct values.
 */
package app.model;

import b1.t.c.j;

import app.data.model.User.Gender;

public final class GrowthRankModel {
    public final String avatarUri;
    public final String className;
    public final long classId;
    public final Gender gender;
    public final long focusDuration;
    public final long userId;
    public final String username;

    /**
     * userId, classId and focusDuration are all long, as are several adjacent Strings. Swapping
     * two of the same type compiles without error, so argument order matters.
     */
    public GrowthRankModel(long userId, String username, long classId, String className, String avatarUri, Gender gender, long focusDuration) {
        j.e(username, "username");
        j.e(className, "className");
        j.e(avatarUri, "avatarUri");
        j.e(gender, "gender");
        this.userId = userId;
        this.username = username;
        this.classId = classId;
        this.className = className;
        this.avatarUri = avatarUri;
        this.gender = gender;
        this.focusDuration = focusDuration;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GrowthRankModel) {
                GrowthRankModel growthRankModel = (GrowthRankModel) obj;
                if (this.userId == growthRankModel.userId && j.a(this.username, growthRankModel.username) && this.classId == growthRankModel.classId && j.a(this.className, growthRankModel.className) && j.a(this.avatarUri, growthRankModel.avatarUri) && j.a(this.gender, growthRankModel.gender) && this.focusDuration == growthRankModel.focusDuration) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in constructor order with a multiply by 31 between steps. For userId
        // 1, the first term is Long.valueOf(1).hashCode() = 1, times 31 = 31, before the username
        // hash is added.
        int hashCode = Long.valueOf(this.userId).hashCode() * 31;
        String username = this.username;
        int genderHash = 0;
        int afterUsername = (hashCode + (username != null ? username.hashCode() : 0)) * 31;
        int classIdHash = Long.valueOf(this.classId).hashCode();
        int afterClassId = (afterUsername + classIdHash) * 31;
        String className = this.className;
        int afterClassName = (afterClassId + (className != null ? className.hashCode() : 0)) * 31;
        String avatarUri = this.avatarUri;
        int afterAvatar = (afterClassName + (avatarUri != null ? avatarUri.hashCode() : 0)) * 31;
        Gender gender = this.gender;
        if (gender != null) {
            genderHash = gender.hashCode();
        }
        // focusDuration enters last through Long.hashCode, so durations that differ only above bit
        // 32 still change the hash.
        return ((afterAvatar + genderHash) * 31) + Long.valueOf(this.focusDuration).hashCode();
    }

    /**
     * The text lists the fields in constructor order and ends with focusDuration.
     */
    public String toString() {
        StringBuilder builder = y0.c.a.a.a.A("GrowthRankModel(userId=");
        builder.append(this.userId);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", classId=");
        builder.append(this.classId);
        builder.append(", className=");
        builder.append(this.className);
        builder.append(", avatarUri=");
        builder.append(this.avatarUri);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", focusDuration=");
        return y0.c.a.a.a.s(builder, this.focusDuration, ")");
    }
}
