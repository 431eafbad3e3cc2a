/*
 * Carries a list of brief promote reports together with a total count.
 */
package tech.velvivan.jalrivia.report.data.model

import com.google.gson.annotations.SerializedName

data class PromoteReportListResponse(
    @SerializedName("list")
    val briefPromoteReportList: List<BriefPromoteReport>,
    val total: Long
)
