/*
 * Holds one user's account profile: type, identity and contact strings, a coin count, school and
 * class lists, a password and optional birth year, gender and device codes. The mask-taking copy
 * picks each field from an existing User or from an argument, then calls the 14-argument
 * constructor, so every way of building a User ends there. equals and hashCode cover all fourteen
 * fields. The nested Gender enum maps stored integer codes to constants that carry display string
 * resources.
 */
package app.data.model;

import b1.t.c.f;
import b1.t.c.j;

import java.util.List;

import tech.velvivan.componentbase.domain.model.UserType;
import tech.velvivan.jalrivia.full.R;
import y0.j.c.a0.b;

public final class User {

    @b("userType")
    public final UserType userType;

    @b("username")
    public final String username;

    @b("name")
    public final String name;

    @b("email")
    public final String email;

    @b("avatar")
    public final String avatar;

    @b("coin")
    public final int coin;

    /**
     * schoolId, birthYear, gender and deviceType are boxed and may be null; hashCode maps null to
     * 0 for each.
     */
    @b("schoolId")
    public final Long schoolId;

    @b("classNameList")
    public final List<String> classNameList;

    @b("classIdList")
    public final List<Long> classIdList;

    @b("schoolName")
    public final String schoolName;

    /**
     * password is the only non-final field. Because equals and hashCode include it, assigning it
     * on an instance already used as a hash key changes that instance's hash.
     */
    @b("password")
    public String password;

    @b("birthYear")
    public final Integer birthYear;

    @b("gender")
    public final Integer gender;

    @b("deviceType")
    public final Integer deviceType;

    /**
     * Each set bit of mask takes that value from the given user. Without their bit,
     * values come from the passed arguments.
     */
    public static User copy(User user, UserType userType, String username, String name, String email, String avatar, int coin, Long schoolId, List classNameList, List classIdList, String schoolName, String password, Integer birthYear, Integer gender, Integer deviceType, int mask) {
        // Mask bits follow field order: 1 userType, 2 username, 4 name, 8 email, 16 avatar, 32
        // coin, 64 schoolId, 128 classNameList, 256 classIdList, 512 schoolName, 1024 password,
        // 2048 birthYear, 4096 gender, 8192 deviceType. For example, mask 1026 (1024 + 2) keeps
        // the user's username and password and takes every other value from the arguments.
        UserType newUserType;
        if((mask & 1) != 0) {
            newUserType = user.userType;
        } else {
            newUserType = userType;
        }

        String newUsername;
        if((mask & 2) != 0) {
            newUsername = user.username;
        } else {
            newUsername = username;
        }

        String newName;
        if((mask & 4) != 0) {
            newName = user.name;
        } else {
            newName = name;
        }

        String newEmail;
        if((mask & 8) != 0) {
            newEmail = user.email;
        } else {
            newEmail = email;
        }

        String newAvatar;
        if((mask & 16) != 0) {
            newAvatar = user.avatar;
        } else {
            newAvatar = avatar;
        }

        // coin is a primitive, so with bit 32 clear the int argument is used as passed and there
        // is no null to fall back on.
        int newCoin;
        if((mask & 32) != 0) {
            newCoin = user.coin;
        } else {
            newCoin = coin;
        }

        Long newSchoolId;
        if((mask & 64) != 0) {
            newSchoolId = user.schoolId;
        } else {
            newSchoolId = schoolId;
        }

        List newClassNameList;
        if((mask & 128) != 0) {
            newClassNameList = user.classNameList;
        } else {
            newClassNameList = classNameList;
        }

        List newClassIdList;
        if((mask & 256) != 0) {
            newClassIdList = user.classIdList;
        } else {
            newClassIdList = classIdList;
        }

        String newSchoolName;
        if((mask & 512) != 0) {
            newSchoolName = user.schoolName;
        } else {
            newSchoolName = schoolName;
        }

        // Bit 1024 means the opposite in the mask constructor, where it sets password to null
        // instead of reusing a stored one.
        String newPassword;
        if((mask & 1024) != 0) {
            newPassword = user.password;
        } else {
            newPassword = password;
        }

        Integer newBirthYear;
        if((mask & 2048) != 0) {
            newBirthYear = user.birthYear;
        } else {
            newBirthYear = birthYear;
        }

        Integer newGender;
        if((mask & 4096) != 0) {
            newGender = user.gender;
        } else {
            newGender = gender;
        }

        Integer newDeviceType;
        if((mask & 8192) != 0) {
            newDeviceType = user.deviceType;
        } else {
            newDeviceType = deviceType;
        }

        // Runs on the values the mask picked.
        j.e(newUserType, "userType");
        j.e(newUsername, "username");
        j.e(newName, "name");
        j.e(newEmail, "email");
        j.e(newAvatar, "avatar");
        j.e(newClassNameList, "classNameList");
        j.e(newClassIdList, "classIdList");
        j.e(newSchoolName, "schoolName");
        // The chosen values pass through the 14-argument constructor, which runs the j.e calls
        // again on the same eight values.
        return new User(newUserType, newUsername, newName, newEmail, newAvatar, newCoin, newSchoolId, newClassNameList, newClassIdList, newSchoolName, newPassword, newBirthYear, newGender, newDeviceType);
    }

    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof User) {
                User other = (User)o;
                // All fourteen fields take part, with coin compared by == and every other field
                // through j.a.
                if(j.a(this.userType, other.userType) && j.a(this.username, other.username) && j.a(this.name, other.name) && j.a(this.email, other.email) && j.a(this.avatar, other.avatar) && this.coin == other.coin && j.a(this.schoolId, other.schoolId) && j.a(this.classNameList, other.classNameList) && j.a(this.classIdList, other.classIdList) && j.a(this.schoolName, other.schoolName) && j.a(this.password, other.password) && j.a(this.birthYear, other.birthYear) && j.a(this.gender, other.gender) && j.a(this.deviceType, other.deviceType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Builds the hash in field order with multiplier 31 and treats each null field as 0.
        int result = (this.userType != null ? this.userType.hashCode() : 0) * 31;
        result = (result + (this.username != null ? this.username.hashCode() : 0)) * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.email != null ? this.email.hashCode() : 0)) * 31;
        // avatar and coin are folded in one statement as ((r + avatarHash) * 31 + coin) * 31,
        // which keeps the one-multiply-per-field chain.
        result = ((result + (this.avatar != null ? this.avatar.hashCode() : 0)) * 31 + this.coin) * 31;
        result = (result + (this.schoolId != null ? this.schoolId.hashCode() : 0)) * 31;
        result = (result + (this.classNameList != null ? this.classNameList.hashCode() : 0)) * 31;
        result = (result + (this.classIdList != null ? this.classIdList.hashCode() : 0)) * 31;
        result = (result + (this.schoolName != null ? this.schoolName.hashCode() : 0)) * 31;
        result = (result + (this.password != null ? this.password.hashCode() : 0)) * 31;
        result = (result + (this.birthYear != null ? this.birthYear.hashCode() : 0)) * 31;
        result = (result + (this.gender != null ? this.gender.hashCode() : 0)) * 31;
        return result + (this.deviceType != null ? this.deviceType.hashCode() : 0);
    }

    public String toString() {
        // Every field appears in the text, password included.
        return "User(userType=" + this.userType + ", username=" + this.username + ", name=" + this.name + ", email=" + this.email + ", avatar=" + this.avatar + ", coin=" + this.coin + ", schoolId=" + this.schoolId + ", classNameList=" + this.classNameList + ", classIdList=" + this.classIdList + ", schoolName=" + this.schoolName + ", password=" + this.password + ", birthYear=" + this.birthYear + ", gender=" + this.gender + ", deviceType=" + this.deviceType + ")";
    }

    /**
     * The password argument is used unless its mask bit (1024) is set; then it starts null.
     */
    public User(UserType userType, String username, String name, String email, String avatar, int coin, Long schoolId, List classNameList, List classIdList, String schoolName, String password, Integer birthYear, Integer gender, Integer deviceType, int mask) {
        // Only bit 1024 is read here; every other bit is ignored and its argument passes through
        // unchanged.
        this(userType, username, name, email, avatar, coin, schoolId, classNameList, classIdList, schoolName, (mask & 1024) != 0 ? null : password, birthYear, gender, deviceType);
        int passwordDefault = mask & 1024;
    }

    public User(UserType userType, String username, String name, String email, String avatar, int coin, Long schoolId, List<String> classNameList, List<Long> classIdList, String schoolName, String password, Integer birthYear, Integer gender, Integer deviceType) {
        super();
        // The eight reference fields userType, username, name, email, avatar, classNameList,
        // classIdList and schoolName go through j.e. schoolId, password, birthYear, gender and
        // deviceType are stored without it.
        j.e(userType, "userType");
        j.e(username, "username");
        j.e(name, "name");
        j.e(email, "email");
        j.e(avatar, "avatar");
        j.e(classNameList, "classNameList");
        j.e(classIdList, "classIdList");
        j.e(schoolName, "schoolName");
        this.userType = userType;
        this.username = username;
        this.name = name;
        this.email = email;
        this.avatar = avatar;
        this.coin = coin;
        this.schoolId = schoolId;
        // The lists are stored as passed, so a caller who keeps and changes a list also changes
        // this User's contents and hash.
        this.classNameList = classNameList;
        this.classIdList = classIdList;
        this.schoolName = schoolName;
        this.password = password;
        this.birthYear = birthYear;
        this.gender = gender;
        this.deviceType = deviceType;
    }

    /**
     * Maps the integer codes 0 and 1 to Male and Female, each with a string resource for display;
     * User.gender holds such a code as a nullable Integer.
     */
    public enum Gender {
        Male(Integer.valueOf(0), R.string.componentbase_gender_male),
        Female(Integer.valueOf(1), R.string.componentbase_gender_female);

        public static final User.Gender.Companion Companion = new User.Gender.Companion(null);
        public final Integer value;
        public final int labelRes;

        Gender(Integer value, int labelRes) {
            this.value = value;
            this.labelRes = labelRes;
        }

        public static final class Companion {
            /**
             * The f argument is not used; it only selects this constructor.
             */
            public Companion(f marker) {
            }

            /**
             * Scans the constants in declaration order and returns the first whose value passes
             * j.a against the argument, or null when none does.
             */
            public final User.Gender fromValue(Integer value) {
                for (User.Gender v : User.Gender.values()) {
                    if (j.a(v.value, value)) {
                        return v;
                    }
                }
                return null;
            }
        }
    }
}
