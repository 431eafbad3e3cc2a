/*
 * Models the data returned by a login as immutable Kotlin data classes: account id, login name,
 * account type, a token and an active flag, plus a nested profile that in turn holds an optional
 * list of classes and an optional school.
 */
package tech.velvivan.jalrivia.user.data.models

data class LoginResponse(
        val id: String,
        val loginName: String,
        val accountType: String,
        val token: String,
        val userInfo: UserInfo,
        val active: Boolean
) {
    /**
     * Every field except coin is nullable, so callers must handle any missing profile detail.
     */
    data class UserInfo(
            val email: String?,
            val phone: String?,
            val nickname: String?,
            val gender: Int?,
            val birthYear: Int?,
            val avatar: String?,
            val coin: Int,
            val classes: List<Class>?,
            val school: School?
    )

    data class Class(
            val id: Long,
            val name: String,
            val number: Int,
            val gradeName: String
    )

    data class School(
            val id: Long,
            val name: String,
            val province: String,
            val provinceName: String?,
            val city: String,
            val cityName: String?,
            val area: String?,
            val areaName: String?,
            val town: String?,
            val contact: String?,
            val contactPhone: String?,
            val deviceType: Int
    )
}
