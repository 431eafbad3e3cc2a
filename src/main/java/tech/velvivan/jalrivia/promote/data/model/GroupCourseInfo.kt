/*
 * Gson fills category from the JSON key id; other fields map by name.
 */
package tech.velvivan.jalrivia.promote.data.model

import com.google.gson.annotations.SerializedName

data class GroupCourseInfo(
        @SerializedName("id") val category: Int, val label: String,val me5: Int,val auto:Int
)
