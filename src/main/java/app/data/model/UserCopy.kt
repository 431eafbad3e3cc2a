package app.data.model

import tech.velvivan.componentbase.domain.model.UserType

/** The named-argument form Kotlin callers use to build a [User]; the password starts unset. */
fun User(userType: UserType, username: String, name: String, email: String, avatar: String, coin: Int, schoolId: Long?,
         schoolName: String, classNameList: List<String>, classIdList: List<Long>, birthYear: Int?, gender: Int?,
         deviceType: Int?, password: String? = null): User =
    User(userType, username, name, email, avatar, coin, schoolId, classNameList, classIdList, schoolName, password, birthYear, gender, deviceType)

/** Kotlin's copy(...) for the Java [User]: each argument left out keeps this user's value. */
fun User.copy(name: String = this.name, email: String = this.email, avatar: String = this.avatar, coin: Int = this.coin,
              schoolId: Long? = this.schoolId, schoolName: String = this.schoolName, classNameList: List<String> = this.classNameList,
              classIdList: List<Long> = this.classIdList, birthYear: Int? = this.birthYear, gender: Int? = this.gender,
              deviceType: Int? = this.deviceType): User =
    User(userType, username, name, email, avatar, coin, schoolId, classNameList, classIdList, schoolName, password, birthYear, gender, deviceType)
