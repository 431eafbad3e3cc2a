/*
 * Request body for saving an evaluation record; the nullable `var` fields default to null, so
 * callers can set them after construction.
 */
package tech.velvivan.jalrivia.evaluation.data.model

import tech.velvivan.componentbase.data.model.EegInfo

data class EvaluationRecordRequest(
    val serialNo: String,
    val localCreated: Long?,
    var localId: String? = null,
    var localUpdated: Long? = null,
    val score: Int,
    val eeg: EegInfo?,
    var courseId: Int? = null,
    var answers: List<Answer>? = null
)
