/*
 * Result of a submitted record; only score and avgAttention are non-nullable.
 */
package tech.velvivan.jalrivia.evaluation.data.model

data class EvaluationRecordResponse(
    val award: Int?,
    val score: Int,
    val result: Int?,
    val avgAttention: Double,
    val stability: Int?,
    val immersionSpeed: Int?
)
