/*
 * Immutable value giving one resource's URL with integer duration, size and type.
 */
package tech.velvivan.jalrivia.data.model

data class Resource(
    val duration: Int,
    val size: Int,
    val type: Int,
    val url: String
)
