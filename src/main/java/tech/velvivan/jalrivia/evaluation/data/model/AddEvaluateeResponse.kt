/*
 * Immutable value holding the single sn string of an add-evaluatee response.
 */
package tech.velvivan.jalrivia.evaluation.data.model

data class AddEvaluateeResponse(
    val sn: String
)
