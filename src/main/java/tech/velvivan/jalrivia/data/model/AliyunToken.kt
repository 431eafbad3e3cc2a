/*
 * Immutable holder pairing a token string with its Long expiry time.
 */
package tech.velvivan.jalrivia.data.model

data class AliyunToken(
    val expireTime: Long,
    val token: String
)
