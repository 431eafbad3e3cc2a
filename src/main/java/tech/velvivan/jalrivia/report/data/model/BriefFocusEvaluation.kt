/*
 * Holds a focus evaluation record as a SortableItem, dated from created in epoch milliseconds and
 * identified by sn, not by the numeric id.
 */
package tech.velvivan.jalrivia.report.data.model

import app.report.model.SortableItem
import java.util.Date

data class BriefFocusEvaluation(
    val channel: Int,
    val created: Long,
    val deleted: Boolean,
    val evaluationCode: String,
    val id: Int,
    val name: String,
    val sn: String,
    val tel: String,
    val type: Int,
    val updated: Long,
    val userId: Int
) : SortableItem {
    override val date get() = Date(created)
    override val uniqueId get() = sn
}
