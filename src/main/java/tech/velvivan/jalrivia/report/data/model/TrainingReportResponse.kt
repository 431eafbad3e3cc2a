/*
 * Gson fills trainingReportList from the JSON key "list"; the list is nullable, while total is a
 * non-null Long.
 */
package tech.velvivan.jalrivia.report.data.model

import com.google.gson.annotations.SerializedName

data class TrainingReportResponse(
    @SerializedName("list") val trainingReportList: List<TrainingReport>?,
    val total: Long
)
