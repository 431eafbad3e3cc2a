package tech.velvivan.jalrivia.user.data.models

/**
 * Gender and the birth year may be null here (an empty age leaves the birth year unset).
 */
data class ModifyUserInfoRequest(
        val nickname: String,
        val email: String,
        val gender: Int?,
        val birthYear: Int?
)
