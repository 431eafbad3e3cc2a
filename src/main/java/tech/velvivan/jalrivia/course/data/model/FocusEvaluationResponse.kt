/*
 * Holds a focus evaluation reply read by Gson: the items key stays an untyped JsonArray, with
 * nullable progress and serial number strings beside it.
 */
package tech.velvivan.jalrivia.course.data.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

data class FocusEvaluationResponse(
    @SerializedName("items") val evaluationItems: JsonArray,
    val progress: String?,
    val serialNo: String?,
) {

    /**
     * Question shape with nested options; answer and subTypeName may be null, and each option
     * carries an Int score.
     */
    data class QuestionInfo(
        val answer: String?,
        val firstType: Int,
        val firstTypeName: String,
        val id: Long,
        val lie: Boolean,
        val options: List<Option>,
        val showOrder: Int,
        val subType: Int,
        val subTypeName: String?,
        val title: String
    )

    data class Option(
        val content: String,
        val label: String,
        val score: Int
    )
}
