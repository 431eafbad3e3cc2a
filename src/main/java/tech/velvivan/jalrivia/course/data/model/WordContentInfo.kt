/*
 * Gson model for one word entry: its text, a picture URL and an optional audio URL.
 */
package tech.velvivan.jalrivia.course.data.model

import com.google.gson.annotations.SerializedName

internal data class WordContentInfo(
    val word: String,
    @SerializedName("photo") val photoUrl: String,
    @SerializedName("audio_url") val audioUrl: String?
)
