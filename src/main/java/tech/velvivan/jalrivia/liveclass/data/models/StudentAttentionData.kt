/*
 * Carries one student's latest attention reading with power and connection flags, and judges the
 * reading's age against the device clock.
 */
package tech.velvivan.jalrivia.liveclass.data.models

import java.io.Serializable

data class StudentAttentionData (
    val userName: String,
    val nickname: String,
    val className: String,
    val attention: Int?,
    val timeStamp: Long,
    val isLowPower: Boolean,
    val contacted: Boolean,
    val connected: Boolean,
    val coin: Int
): Serializable {
    /**
     * Age is in epoch milliseconds: a reading 15000 ms old counts as expired (over 10000) but not
     * yet as offline.
     */
    fun isExpired(): Boolean {
        return (System.currentTimeMillis() - timeStamp) > 10000
    }

    /**
     * The cutoff is 60000 ms, so every offline reading is also expired.
     */
    fun isOffline(): Boolean {
        return (System.currentTimeMillis() - timeStamp) > 60000
    }

    override fun toString(): String {
        return "StudentAttentionData(userName='$userName', nickname='$nickname', className='$className', attention=$attention, timeStamp=$timeStamp, isLowPower=$isLowPower, contacted=$contacted, connected=$connected, coin=$coin)"
    }

    companion object {
        private const val serialVersionUID = 5666417755144475748
    }
}
