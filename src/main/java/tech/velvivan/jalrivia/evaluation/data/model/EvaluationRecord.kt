/*
 * Evaluation record whose id, localUpdated and finished are vars; id defaults to 0, finished to
 * false.
 */
package tech.velvivan.jalrivia.evaluation.data.model

data class EvaluationRecord(
    var id: Int = 0,
    val serialNo: String,
    val localCreated: Long,
    val localId: String,
    var localUpdated: Long,
    val userInfo: EvaluationUserInfo,
    var finished: Boolean = false
)
