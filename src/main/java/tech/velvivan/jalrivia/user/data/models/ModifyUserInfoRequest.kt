package tech.velvivan.jalrivia.user.data.models

/**
 * Unlike UserInfo, only gender may be null here.
 */
data class ModifyUserInfoRequest(
        val nickname: String,
        val email: String,
        val gender: Int?,
        val birthYear: Int
)
