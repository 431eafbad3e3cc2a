/*
 * An id and an Int coin count, with an avatar and name that may be null.
 */
package tech.velvivan.jalrivia.focusdata.data.model

data class RankInfo(
    val avatar: String?,
    val coin: Int,
    val id: Long,
    val name: String?,
)
