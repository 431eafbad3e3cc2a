/*
 * Holds a record result: award, score and immersionSpeed are non-null, all other fields nullable.
 */
package tech.velvivan.jalrivia.course.data.model

data class PromoteRecordResponse(
  val id: Long?,
  val entityName: String?,
  val entityType: Int?,
  val award: Int,
  val score: Int,
  val avgAttention: Double?,
  val stability: Int?,
  val immersionSpeed: Int,
)
