/*
 * Holds one user's ranking row: identity, avatar, optional gender, class, grade and a Long
 * duration.
 */
package tech.velvivan.jalrivia.focusdata.data.model

data class GrowthRankInfo(
  val userId: Long,
  val username: String,
  val avatarUri: String,
  val gender: Int?,
  val classId: Long,
  val className: String,
  val gradeId: Long,
  val gradeName: String,
  val duration: Long
)
