/*
 * Holds optional focus and relax feedback; either may be null.
 */
package tech.velvivan.jalrivia.report.data.model

data class NeuralFeedbackReport(
    val focus: NeuralFeedback?,
    val relax: NeuralFeedback?,
)
