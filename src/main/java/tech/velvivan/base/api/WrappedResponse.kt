/*
 * Generic API reply: code (default 0), message, success flag and payload.
 */
package tech.velvivan.base.api

data class WrappedResponse<T>(
    val code: Int = 0,

    val message: String,

    val success: Boolean,

    val data: T
)
