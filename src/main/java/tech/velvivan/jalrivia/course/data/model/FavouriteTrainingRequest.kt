/*
 * Pairs a favourite category with a resource id.
 */
package tech.velvivan.jalrivia.course.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson serializes category under the JSON key type.
 */
data class FavouriteTrainingRequest(
    @SerializedName("type") val category: Int,
    val resourceId: Long,
)
