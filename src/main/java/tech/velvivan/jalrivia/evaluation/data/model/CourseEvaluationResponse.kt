/*
 * Gson-mapped evaluation response with dimension items, meditation and neuralFeedback (JSON key
 * nerualfeedback) items; questions and progress are nullable.
 */
package tech.velvivan.jalrivia.evaluation.data.model

import com.google.gson.annotations.SerializedName

data class CourseEvaluationResponse(
    val dimension: List<CourseEvaluationItemInfo>,
    val meditation: CourseEvaluationItemInfo,
    @SerializedName("nerualfeedback")
    val neuralFeedback: CourseEvaluationItemInfo,
    val questions: Any?,
    val serialNo: String,
    val progress: String?
)
