/*
 * Carries one dimension's label, rank text, numeric score and top text.
 */
package tech.velvivan.jalrivia.report.data.model

data class Dimension(
    val label: String,
    val rank: String,
    val score: Double,
    val top: String
)
