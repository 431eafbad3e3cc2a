/*
 * The same record fields as PromoteRecordInfo without id, using EegInfo from the base package.
 */
package tech.velvivan.jalrivia.promote.data.model

import tech.velvivan.base.data.model.EegInfo

data class PromoteRecordRequest(
    var localId: String,
    val localCreated: Long,
    var localUpdated: Long,
    val planItemId: Int,
    val score: Int,
    val eeg: EegInfo?
)
