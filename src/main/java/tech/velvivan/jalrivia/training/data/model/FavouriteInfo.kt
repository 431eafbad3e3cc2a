/*
 * One favourited item as parsed by Gson; the JSON key "type" fills category.
 */
package tech.velvivan.jalrivia.training.data.model

import com.google.gson.annotations.SerializedName

data class FavouriteInfo(
    @SerializedName("type")
    val category: Int,
    val resourceId: Long,
    val name: String,
    val banner: String,
    val duration: Long?,
    val level: Int?,
    val lock: Boolean
)
