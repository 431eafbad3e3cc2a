/*
 * Gson-mapped course payload: JSON keys items and lock fill courseItems and locked, and tags may
 * be null.
 */
package tech.velvivan.jalrivia.promote.data.model

import com.google.gson.annotations.SerializedName

data class CourseResponse(
        val banner: String, val id: Long, @SerializedName("items") val courseItems: List<CourseItem>,
        val name: String, val tags: List<String>?,
        val completeStatus:Int, @SerializedName("lock") val locked: Boolean
)
