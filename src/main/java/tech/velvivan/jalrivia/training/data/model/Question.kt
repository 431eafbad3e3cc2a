/*
 * Holds one question's title and dimension with its answer options, each carrying a score.
 */
package tech.velvivan.jalrivia.training.data.model

data class Question(
    val dimension: Int,
    val dimensionName: String?,
    val id: Int,
    val options: List<Option>,
    val title: String
)
