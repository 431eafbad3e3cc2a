/*
 * Gson fills normalDataList from the JSON key "list", alongside a Long total.
 */
package tech.velvivan.jalrivia.focusdata.data.model

import com.google.gson.annotations.SerializedName

data class NormalClassDataResponse(
    @SerializedName("list") val normalDataList: List<NormalClassDataInfo>,
    val total: Long,
)
