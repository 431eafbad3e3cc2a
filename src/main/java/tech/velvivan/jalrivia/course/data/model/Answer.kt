/*
 * Ties a question id to a mutable option label, null by default, and a timestamp offset, zero by
 * default.
 */
package tech.velvivan.jalrivia.course.data.model

data class Answer(val questionId: Long, var optionLabel: String? = null, var timestampOffset: Int = 0)
