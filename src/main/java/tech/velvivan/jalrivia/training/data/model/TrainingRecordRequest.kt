/*
 * Carries the same fields as TrainingRecordInfo minus id; localId and localUpdated default to
 * null.
 */
package tech.velvivan.jalrivia.training.data.model

import tech.velvivan.base.data.model.EegInfo

data class TrainingRecordRequest(
    val localCreated: Long?,
    var localId: String? = null,
    var localUpdated: Long? = null,
    var courseId: Int,
    val score: Int,
    val eeg: EegInfo?
)
