/*
 * Immutable pairing of a GoodsInfo list with a Long total stored apart from the list's size.
 */
package tech.velvivan.jalrivia.preference.data.model

data class GoodsListResponse(
    val list: List<GoodsInfo>,
    val total: Long
)
