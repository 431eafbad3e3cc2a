/*
 * Gson model pairing a background image URL with the list of word entries shown over it.
 */
package tech.velvivan.jalrivia.course.data.model

import com.google.gson.annotations.SerializedName

internal data class WordInfo(
    @SerializedName("bg_url") val backgroundUrl: String,
    @SerializedName("content") val contentInfoList: List<WordContentInfo>
)
