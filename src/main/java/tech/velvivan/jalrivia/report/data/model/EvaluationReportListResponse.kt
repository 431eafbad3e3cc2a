/*
 * Wraps a list of brief evaluation reports, read from the JSON key "list" and possibly null,
 * together with a Long total.
 */
package tech.velvivan.jalrivia.report.data.model

import com.google.gson.annotations.SerializedName

data class EvaluationReportListResponse(
    @SerializedName("list")
    val briefEvaluationReportList: List<BriefEvaluationReport>?,
    val total: Long
)
