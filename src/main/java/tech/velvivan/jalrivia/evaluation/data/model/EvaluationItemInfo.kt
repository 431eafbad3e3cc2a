/*
 * Describes one evaluation item read with Gson. The annotation maps subCategory to the JSON key
 * "subCategrory".
 */
package tech.velvivan.jalrivia.evaluation.data.model

import com.google.gson.annotations.SerializedName

data class EvaluationItemInfo(
    val id: Int,
    val level: Int,
    val localIndex: String,
    val name: String,
    @SerializedName("subCategrory") val subCategory: Int,
    val totalDuration: Int,
    val videoUrl: String?,
    val webUrl: String?
)
