/*
 * Result of a promote record; award, score and immersionSpeed are never null, the rest may be.
 */
package tech.velvivan.jalrivia.promote.data.model

data class PromoteRecordResponse(
    val id: Int?,
    val entityName: String?,
    val entityType: Int?,
    val award: Int,
    val score: Int,
    val avgAttention: Double?,
    val stability: Int?,
    val immersionSpeed: Int
)
