/*
 * Bundles an item's id, title, content and type with its Resource list.
 */
package tech.velvivan.jalrivia.data.model

data class ResourceResponse(
    val content: String,
    val id: Int,
    val resources: List<Resource>,
    val title: String,
    val type: Int
)
