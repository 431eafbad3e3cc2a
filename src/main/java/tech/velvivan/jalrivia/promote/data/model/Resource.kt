/*
 * Immutable value with three Int fields and a non-null url string.
 */
package tech.velvivan.jalrivia.promote.data.model

data class Resource(
        val duration: Int, val size: Int, val type: Int, val url: String
)
