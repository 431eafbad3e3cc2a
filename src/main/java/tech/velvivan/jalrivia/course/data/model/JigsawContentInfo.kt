/*
 * Describes one jigsaw stage: its name, image URL and grid size.
 */
package tech.velvivan.jalrivia.course.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills row from the width key and column from the length key.
 */
data class JigsawContentInfo(
    val stage: Int,
    val name: String,
    @SerializedName("photo") val bitmapUrl: String,
    @SerializedName("width") val row: Int,
    @SerializedName("length") val column: Int
)
