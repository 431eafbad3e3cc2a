/*
 * Wraps a single token string and carries nothing else.
 */
package tech.velvivan.jalrivia.course.data.model

data class Token(val token: String)
