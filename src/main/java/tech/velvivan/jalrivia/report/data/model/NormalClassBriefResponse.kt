/*
 * Gson fills the nullable list from the JSON key "list"; total is a separate value.
 */
package tech.velvivan.jalrivia.report.data.model

import com.google.gson.annotations.SerializedName

data class NormalClassBriefResponse(
    @SerializedName("list") val normalClassBriefInfoList: List<NormalClassBriefInfo>?,
    val total: Long
)
