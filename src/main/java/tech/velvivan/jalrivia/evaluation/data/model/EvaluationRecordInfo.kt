/*
 * Stores one evaluation result with its score and optional EEG data. Mutable id, local, course and
 * answer fields default to zero or null.
 */
package tech.velvivan.jalrivia.evaluation.data.model

import tech.velvivan.componentbase.data.model.EegInfo

data class EvaluationRecordInfo(
    var id: Int = 0,
    val serialNo: String,
    val localCreated: Long?,
    var localId: String? = null,
    var localUpdated: Long? = null,
    val score: Int,
    val eeg: EegInfo?,
    var courseId: Int? = null,
    var answers: List<Answer>? = null
)
