/*
 * Immutable snapshot of one user's growth data: identity (user id, name, class id, gender, avatar)
 * plus focus totals and focus and relax scores. Equality compares all thirteen fields. hashCode
 * folds the same fields in constructor parameter order, so equal profiles hash alike.
 */
package app.model;

import b1.t.c.j;

import app.data.model.User.Gender;

public final class GrowthProfile {
    public final long classId;
    public final int focusAverage;
    public final int focusBest;
    public final long focusCoin;
    public final long focusDay;
    public final long focusDuration;
    public final int focusLecture;
    public final Gender gender;
    public final int relaxAverage;
    public final int relaxBest;
    public final String userAvatar;
    public final long userId;
    public final String userName;

    /**
     * The thirteen positional arguments include several longs and several ints. Swapping two of
     * the same type compiles without error, so callers must follow this exact order.
     */
    public GrowthProfile(long userId, String userName, long classId, Gender gender, String userAvatar, long focusDay, long focusDuration, int focusLecture, long focusCoin, int focusAverage, int focusBest, int relaxAverage, int relaxBest) {
        j.e(userName, "userName");
        j.e(gender, "gender");
        j.e(userAvatar, "userAvatar");
        this.userId = userId;
        this.userName = userName;
        this.classId = classId;
        this.gender = gender;
        this.userAvatar = userAvatar;
        this.focusDay = focusDay;
        this.focusDuration = focusDuration;
        this.focusLecture = focusLecture;
        this.focusCoin = focusCoin;
        this.focusAverage = focusAverage;
        this.focusBest = focusBest;
        this.relaxAverage = relaxAverage;
        this.relaxBest = relaxBest;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GrowthProfile) {
                GrowthProfile growthProfile = (GrowthProfile) obj;
                // Primitive and object comparisons are interleaved in parameter order. A
                // difference in any single field, including any score, makes the two profiles
                // unequal.
                if (this.userId == growthProfile.userId && j.a(this.userName, growthProfile.userName) && this.classId == growthProfile.classId && j.a(this.gender, growthProfile.gender) && j.a(this.userAvatar, growthProfile.userAvatar) && this.focusDay == growthProfile.focusDay && this.focusDuration == growthProfile.focusDuration && this.focusLecture == growthProfile.focusLecture && this.focusCoin == growthProfile.focusCoin && this.focusAverage == growthProfile.focusAverage && this.focusBest == growthProfile.focusBest && this.relaxAverage == growthProfile.relaxAverage && this.relaxBest == growthProfile.relaxBest) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field's hash is added to the running total, and the sum is multiplied by 31 before
        // the next field. Long fields use Long.hashCode, which mixes their high and low 32 bits,
        // while int fields are added as they are.
        int hashCode = Long.valueOf(this.userId).hashCode() * 31;
        String userName = this.userName;
        int avatarHash = 0;
        int afterUserName = (hashCode + (userName != null ? userName.hashCode() : 0)) * 31;
        int classIdHash = Long.valueOf(this.classId).hashCode();
        int afterClassId = (afterUserName + classIdHash) * 31;
        Gender gender = this.gender;
        int afterGender = (afterClassId + (gender != null ? gender.hashCode() : 0)) * 31;
        String userAvatar = this.userAvatar;
        if (userAvatar != null) {
            avatarHash = userAvatar.hashCode();
        }
        // The arithmetic wraps on int overflow, which still gives a usable hash. relaxBest is
        // added last, with no multiply after it.
        return ((((((((((((((((afterGender + avatarHash) * 31) + Long.valueOf(this.focusDay).hashCode()) * 31) + Long.valueOf(this.focusDuration).hashCode()) * 31) + this.focusLecture) * 31) + Long.valueOf(this.focusCoin).hashCode()) * 31) + this.focusAverage) * 31) + this.focusBest) * 31) + this.relaxAverage) * 31) + this.relaxBest;
    }

    /**
     * Lists every field in constructor order, ending with relaxBest.
     */
    public String toString() {
        StringBuilder builder = y0.c.a.a.a.A("GrowthProfile(userId=");
        builder.append(this.userId);
        builder.append(", userName=");
        builder.append(this.userName);
        builder.append(", classId=");
        builder.append(this.classId);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", userAvatar=");
        builder.append(this.userAvatar);
        builder.append(", focusDay=");
        builder.append(this.focusDay);
        builder.append(", focusDuration=");
        builder.append(this.focusDuration);
        builder.append(", focusLecture=");
        builder.append(this.focusLecture);
        builder.append(", focusCoin=");
        builder.append(this.focusCoin);
        builder.append(", focusAverage=");
        builder.append(this.focusAverage);
        builder.append(", focusBest=");
        builder.append(this.focusBest);
        builder.append(", relaxAverage=");
        builder.append(this.relaxAverage);
        builder.append(", relaxBest=");
        return y0.c.a.a.a.r(builder, this.relaxBest, ")");
    }
}
