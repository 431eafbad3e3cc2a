/*
 * Read-only training record result in which award and score are required and every other field may
 * be null.
 */
package tech.velvivan.jalrivia.course.data.model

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
