/*
 * Holds a course evaluation reply as parsed by Gson: a serial number, questions with scored
 * options, and three untyped fields that take whatever JSON value arrives.
 */
package tech.velvivan.jalrivia.course.data.model

import com.google.gson.annotations.SerializedName

data class CourseEvaluationResponse(
    val dimension : Any?,
    val meditation : Any?,
    @SerializedName("nerualfeedback")
    val neuralFeedback : Any?,
    @SerializedName("questions")
    val questionInfos: List<QuestionInfo>,
    val serialNo: String
) {
    /**
     * One question, tagged with a numeric dimension and an optional name for it.
     */
    data class QuestionInfo(
        val dimension: Int,
        val dimensionName: String?,
        val id: Long,
        val options: List<Option>,
        val title: String
    ) {
    }

    /**
     * One answer choice, shown by its label and content, with an integer score.
     */
    data class Option(
        val content: String,
        val label: String,
        val score: Int
    ) {
    }
}
