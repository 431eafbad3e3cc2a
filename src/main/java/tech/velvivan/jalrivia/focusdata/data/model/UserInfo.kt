/*
 * Gson reads the JSON key "id" into userId; only userId and coin are non-null, and every other
 * field may be null.
 */
package tech.velvivan.jalrivia.focusdata.data.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("id") val userId: Long,
    val email: String?,
    val phone: String?,
    val nickname: String?,
    val gender: Int?,
    val birthYear: Int?,
    val avatar: String?,
    val coin: Long,
    val joinTime: Long?,
    val classes: List<Class>?,
    val school: School?,
)
