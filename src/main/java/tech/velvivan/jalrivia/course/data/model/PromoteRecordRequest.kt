/*
 * Carries one locally identified and timestamped score for a plan item, with optional EegInfo.
 */
package tech.velvivan.jalrivia.course.data.model

import tech.velvivan.componentbase.data.model.EegInfo

data class PromoteRecordRequest(
  val localId: String,
  val localCreated: Long,
  val localUpdated: Long,
  val planItemId: Long,
  val score: Int,
  val eeg: EegInfo?
)
