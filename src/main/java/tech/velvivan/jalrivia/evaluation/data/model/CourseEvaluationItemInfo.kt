/*
 * Gson-mapped course evaluation item; the JSON key spelled subCategrory fills subCategory, and
 * videoUrl or webUrl may be null.
 */
package tech.velvivan.jalrivia.evaluation.data.model

import com.google.gson.annotations.SerializedName

data class CourseEvaluationItemInfo(
    val id: Long,
    val level: Int,
    val localIndex: String,
    val name: String,
    @SerializedName("subCategrory")
    val subCategory: Int,
    val totalDuration: Int,
    val videoUrl: String?,
    val webUrl: String?
)
