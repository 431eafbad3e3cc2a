/*
 * Records a course's training score with optional EEG data; id defaults to zero and the local
 * fields may be null.
 */
package tech.velvivan.jalrivia.training.data.model

import tech.velvivan.base.data.model.EegInfo

data class TrainingRecordInfo(
    var id: Int = 0,
    val localCreated: Long?,
    var localId: String? = null,
    var localUpdated: Long? = null,
    var courseId: Int,
    val score: Int,
    val eeg: EegInfo?
)
