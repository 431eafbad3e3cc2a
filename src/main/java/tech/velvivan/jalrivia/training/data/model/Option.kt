/*
 * Holds one answer choice: its text, label and integer score.
 */
package tech.velvivan.jalrivia.training.data.model

data class Option(
    val content: String,
    val label: String,
    val score: Int
)
