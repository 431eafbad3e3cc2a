/*
 * Pairs a nullable list of focus evaluations with a separate total count.
 */
package tech.velvivan.jalrivia.report.data.model

data class BriefFocusEvaluationResponse(
    val list: List<BriefFocusEvaluation>?,
    val total: Long
)
