/*
 * Holds one poem as parsed by Gson, mapping snake_case JSON keys onto fields; only the audio link
 * may be null.
 */
package tech.velvivan.jalrivia.course.data.model

import com.google.gson.annotations.SerializedName

data class PoemInfo(
  val title: String,
  val author: String,
  val dynasty: String,
  @SerializedName("bg_url")
  val bgUrl: String,
  @SerializedName("audio_url")
  val audioUrl: String?,
  @SerializedName("content")
  val poemContentInfoList: List<PoemContentInfo>,
)
