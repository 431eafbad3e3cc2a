/*
 * Adapts one homework brief report to SortableItem, using day as its unique id and createdAt as
 * its date.
 */
package tech.velvivan.jalrivia.report.data.model

import app.report.model.SortableItem
import java.util.Date

data class HomeworkBriefReportInfo(
    val name: String?,
    val day: String,
    val createdAt: Long
) : SortableItem {
    /**
     * Two reports with the same day string get the same id.
     */
    override val uniqueId: String get() = day

    /**
     * Date(Long) takes epoch milliseconds, so createdAt must already be in milliseconds.
     */
    override val date: Date get() {
        return Date(createdAt)
    }
}
