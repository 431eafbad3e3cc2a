/*
 * Immutable value holder; channelType is 1 unless the caller passes another.
 */
package tech.velvivan.jalrivia.user.data.models

data class ResetPasswordRequest(
    val code: String,
    val loginName: String,
    val newPassword: String,
    val deviceId: String,
    val channelType: Int = 1
)
