/*
 * Holds attention data for one plan section; eeg, planName and section may be null.
 */
package tech.velvivan.jalrivia.report.data.model

import tech.velvivan.componentbase.data.model.EegInfo

data class BriefSectionAttention(
  val itemId: Long,
  val eeg: EegInfo?,
  val planName: String?,
  val section: Int?,
  val originDuration: Long
)
