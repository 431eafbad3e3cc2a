/*
 * Pairs a question id with a mutable chosen option label and time offset.
 */
package tech.velvivan.jalrivia.evaluation.data.model

data class Answer(
    val questionId: Int,
    var optionLabel: String? = null,
    var timestampOffset: Int = 0
)
