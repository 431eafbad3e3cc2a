/*
 * Immutable entry holding an id and coin count; avatar and name may be null.
 */
package tech.velvivan.jalrivia.classdata.data.model

data class RankResponse(
    val avatar: String?,
    val coin: Int,
    val id: Int,
    val name: String?
)
