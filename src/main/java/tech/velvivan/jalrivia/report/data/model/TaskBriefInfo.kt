/*
 * Exposes a task summary as a SortableItem, built from its id and creation time.
 */
package tech.velvivan.jalrivia.report.data.model

import app.report.model.SortableItem
import java.util.Date

data class TaskBriefInfo(
    val id: Long,
    val subject: String,
    val content: String,
    val createdAt: Long
) : SortableItem {
    /**
     * Date(long) reads createdAt as epoch milliseconds.
     */
    override val date: Date
        get() = Date(createdAt)
    /**
     * For example, id 42 yields "42".
     */
    override val uniqueId: String
        get() = id.toString()
}
