/*
 * Pairs one poem character with its spelling string.
 */
package tech.velvivan.jalrivia.course.data.model

data class PoemContentInfo(val character: String, val spelling: String)
