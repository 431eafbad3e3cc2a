/*
 * Holds the detailed fields of one evaluation report; every field is nullable, so readers must
 * handle any missing value.
 */
package tech.velvivan.jalrivia.report.data.model

import tech.velvivan.componentbase.data.model.EegInfo

data class DetailEvaluationReport(
    val avgAttention: Double?,
    val award: Int?,
    val eeg: EegInfo?,
    val result: Int?,
    val entityName: String?,
    val entityType: Int?,
    val immersionSpeed: Int?,
    val review: String?,
    val score: Int?,
    val stability: Int?
)
