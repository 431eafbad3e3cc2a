/*
 * Brief class entry that implements SortableItem from its id and time.
 */
package tech.velvivan.jalrivia.report.data.model

import app.report.model.SortableItem
import com.google.gson.annotations.SerializedName
import java.util.Date

data class NormalClassBriefInfo (
    @SerializedName("id") val classSeq: Long,
    val title: String?,
    val time: Long, // ms
    val remark: String?,
    @SerializedName("process") val procedure: String? // 课程流程内容
) : SortableItem {
    /**
     * Builds a new Date from the millisecond time on each read.
     */
    override val date: Date
        get() = Date(time)

    /**
     * A classSeq of 42 gives the uniqueId "42".
     */
    override val uniqueId: String
        get() = classSeq.toString()
}
