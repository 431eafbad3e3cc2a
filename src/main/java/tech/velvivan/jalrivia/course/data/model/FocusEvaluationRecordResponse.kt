/*
 * Carries the report URL from a response.
 */
package tech.velvivan.jalrivia.course.data.model

import com.google.gson.annotations.SerializedName

/**
 * reportUrl maps to the JSON key url and may be null.
 */
data class FocusEvaluationRecordResponse(
    @SerializedName("url") val reportUrl: String?
)
