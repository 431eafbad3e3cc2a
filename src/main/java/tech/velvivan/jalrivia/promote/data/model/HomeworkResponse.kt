/*
 * Every field is nullable, so callers must null-check; Gson fills courseItems from the JSON key
 * items.
 */
package tech.velvivan.jalrivia.promote.data.model

import com.google.gson.annotations.SerializedName

data class HomeworkResponse(
        val hasHomework: Boolean?, val day: String?, @SerializedName("items") val courseItems: List<CourseItem>?
)
