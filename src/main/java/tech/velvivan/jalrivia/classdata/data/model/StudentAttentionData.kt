/*
 * Immutable per-student reading of identity, attention, battery and coins, where attention and
 * batteryLevel may be null.
 */
package tech.velvivan.jalrivia.classdata.data.model

import java.io.Serializable

/**
 * Implementing Serializable lets instances pass through java.io object streams.
 */
data class StudentAttentionData(
    val ip: String,
    val userName: String,
    val className: String,
    val attention: Int?,
    val batteryLevel: Float?,
    val timeStamp: Long,
    val isLowPower: Boolean,
    val coin: Int,
    val avatar: String,
) : Serializable
