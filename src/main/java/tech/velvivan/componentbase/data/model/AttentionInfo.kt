/*
 * Holds an attention record with local id, timestamps, mutable score and optional EEG data.
 */
package tech.velvivan.componentbase.data.model

data class AttentionInfo(
        val localId: String,
        val localCreated: Long,
        val localUpdated: Long,
        var score: Int = 0,
        var eeg: EegInfo? = null
)
