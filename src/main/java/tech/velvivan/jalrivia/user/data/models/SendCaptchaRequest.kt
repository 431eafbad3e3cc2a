/*
 * Immutable value holder; channelType is nullable and defaults to null.
 */
package tech.velvivan.jalrivia.user.data.models

data class SendCaptchaRequest(
    val loginName: String,
    val channel: Int,
    val channelType: Int? = null,
)
