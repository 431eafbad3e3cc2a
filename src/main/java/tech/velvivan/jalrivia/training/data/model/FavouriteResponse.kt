/*
 * Favourites read from the JSON key "list", with a total count.
 */
package tech.velvivan.jalrivia.training.data.model

import com.google.gson.annotations.SerializedName

data class FavouriteResponse(
    @SerializedName("list")
    val favouriteList: List<FavouriteInfo>,
    val total: Long
)
