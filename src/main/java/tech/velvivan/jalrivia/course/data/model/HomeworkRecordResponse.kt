/*
 * Reply for a homework record: award, result and immersionSpeed are non-null Ints, others may be
 * null.
 */
package tech.velvivan.jalrivia.course.data.model

data class HomeworkRecordResponse(
    val day: String?,
    val entityId: Long?,
    val entityName: String?,
    val entityType: Int?,
    val award: Int,
    val result: Int,
    val avgAttention: Double?,
    val stability: Int?,
    val immersionSpeed: Int,
)
