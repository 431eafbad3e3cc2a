/*
 * A SortableItem for a promote report: createdAt in epoch milliseconds gives its date, and planId
 * as text gives its id.
 */
package tech.velvivan.jalrivia.report.data.model

import app.report.model.SortableItem
import java.util.Date

data class BriefPromoteReport(
    val planId: Long,
    val createdAt: Long
) : SortableItem {
    override val date get() = Date(createdAt)
    override val uniqueId get() = planId.toString()
}
