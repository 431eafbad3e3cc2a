/*
 * Holds a normal class report's title and EEG info, both nullable.
 */
package tech.velvivan.jalrivia.report.data.model

import tech.velvivan.componentbase.data.model.EegInfo

data class NormalClassReportResponse(
    val title: String?,
    val eeg: EegInfo?
)
