/*
 * Immutable value holder pairing a login name and channel with a code.
 */
package tech.velvivan.jalrivia.user.data.models

data class VerifyCaptchaRequest(
    val loginName: String,
    val channel: Int,
    val code:String,
)
