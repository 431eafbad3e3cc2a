/*
 * Wraps a list of homework brief reports, read from the JSON key "list" and possibly null,
 * together with a Long total.
 */
package tech.velvivan.jalrivia.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeworkBriefInfoResponse(
    @SerializedName("list")
    val homeworkBriefReportInfoList: List<HomeworkBriefReportInfo>?,
    val total: Long
)
