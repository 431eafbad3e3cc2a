/*
 * Holds question and game dimension lists with their ranks; only the game fields and the
 * suggestion may be null.
 */
package tech.velvivan.jalrivia.report.data.model

data class QuestionDimensionReport(
    val dimensionSuggest: String?,
    val gameDimension: List<Dimension>?,
    val gameDimensionRank: String?,
    val lci: Lci,
    val questionDimension: List<Dimension>,
    val questionDimensionRank: String
)
