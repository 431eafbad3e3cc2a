/*
 * Gson maps the JSON "id" and "process" keys onto classSeq and procedure. The time, remark and
 * procedure fields may be null.
 */
package tech.velvivan.jalrivia.focusdata.data.model

import com.google.gson.annotations.SerializedName

data class NormalClassDataInfo(
    @SerializedName("id") val classSeq: Long,
    val title: String,
    val time: Long?,
    val remark: String?,
    @SerializedName("process") val procedure: String?,
)
