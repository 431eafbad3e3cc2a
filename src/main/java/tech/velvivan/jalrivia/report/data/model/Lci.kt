/*
 * Immutable record that pairs content and judgment text with an integer score.
 */
package tech.velvivan.jalrivia.report.data.model

data class Lci(
    val content: String,
    val judgment: String,
    val score: Int,
)
