/*
 * Holds one training record as received from a response, with most fields nullable.
 */
package tech.velvivan.jalrivia.training.data.model

data class TrainingRecordResponse(
    val entityName: String?,
    val entityType: Int?,
    val award: Int,
    val score: Int,
    val completedTimes: Long?,
    val stability: Int?,
    val immersionSpeed: Int?,
    val createdAt: Long?
)
