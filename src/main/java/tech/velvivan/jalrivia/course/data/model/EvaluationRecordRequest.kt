/*
 * Holds an evaluation's score, optional EEG data and answers; its var fields default to null and
 * can be set after construction.
 */
package tech.velvivan.jalrivia.course.data.model

import tech.velvivan.componentbase.data.model.EegInfo

data class EvaluationRecordRequest(
    val serialNo: String,
    val localCreated: Long?,
    var localId: String?= null,
    var localUpdated: Long?= null,
    val score: Int,
    val eeg: EegInfo?,
    var courseId: Long?=null,
    var answers: List<Answer>? = null
)
