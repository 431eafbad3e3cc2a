/*
 * Gson model of an evaluation result; neuralFeedback reads the JSON key nerualfeedback, and three
 * fields stay untyped.
 */
package tech.velvivan.jalrivia.training.data.model

import com.google.gson.annotations.SerializedName

data class EvaluationResponse(
        val dimension: Any?,
        val meditation: Any?,
        @field:SerializedName("nerualfeedback")
        val neuralFeedback: Any?,
        val questions: List<Question>,
        val serialNo: String
)
