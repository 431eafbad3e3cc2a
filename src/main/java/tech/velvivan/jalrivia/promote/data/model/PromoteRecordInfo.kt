/*
 * A promote record with local id, timestamps, plan item, score and optional EEG; id defaults to 0.
 */
package tech.velvivan.jalrivia.promote.data.model

import tech.velvivan.componentbase.data.model.EegInfo

data class PromoteRecordInfo(
    var id: Int = 0,
    var localId: String,
    val localCreated: Long,
    var localUpdated: Long,
    val planItemId: Int,
    val score: Int,
    val eeg: EegInfo?
)
