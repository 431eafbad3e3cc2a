/*
 * Immutable feedback payload: text, contact phone, plus picture and log path string lists.
 */
package tech.velvivan.jalrivia.preference.data.model

data class FeedbackRequest(
    val content: String,
    val contactPhone: String,
    val pictures: List<String>,
    val logPaths: List<String>
)
