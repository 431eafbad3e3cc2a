/*
 * Class record for Gson; the JSON key id fills classId, and the other fields map by their own
 * names.
 */
package tech.velvivan.jalrivia.classmanagement.data.models

import com.google.gson.annotations.SerializedName

data class ClassResponse(
    @SerializedName("id")
    val classId: Long,
    val name: String,
    val number: Int,
    val gradeName: String
)
