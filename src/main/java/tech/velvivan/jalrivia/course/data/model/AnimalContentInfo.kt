/*
 * Holds one content entry that Gson fills from the snake_case JSON keys named in its annotations,
 * pairing a symbol name and photo with a thing name and photo.
 */
package tech.velvivan.jalrivia.course.data.model

import com.google.gson.annotations.SerializedName

data class AnimalContentInfo(
    @SerializedName("no") val index: Int,
    @SerializedName("symbol_name") val symbolName: String,
    @SerializedName("symbol_photo") val symbolPhoto: String,
    @SerializedName("thing_name") val thingName: String,
    @SerializedName("thing_photo") val thingPhoto: String
)
