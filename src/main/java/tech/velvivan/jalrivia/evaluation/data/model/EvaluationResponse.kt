/*
 * Holds evaluation content: a dimension list, meditation and neural-feedback items, and the serial
 * number.
 */
package tech.velvivan.jalrivia.evaluation.data.model

import com.google.gson.annotations.SerializedName

data class EvaluationResponse(
    val dimension: List<EvaluationItemInfo>,
    val meditation: EvaluationItemInfo,
    @SerializedName("nerualfeedback")
    val neuralFeedback: EvaluationItemInfo,
    val questions: Any?,
    val serialNo: String,
    val progress: String?
)
