/*
 * Wraps one training report so it can be sorted as a SortableItem, with date and uniqueId derived
 * from createdAt and id.
 */
package tech.velvivan.jalrivia.report.data.model

import app.report.model.SortableItem
import tech.velvivan.componentbase.data.model.EegInfo
import java.util.Date

data class TrainingReport(
    val avgAttention: Double?,
    val award: Int?,
    val completedTimes: Int,
    val createdAt: Long,
    val eeg: EegInfo?,
    val entityName: String?,
    val entityType: Int?,
    val id: Long,
    val immersionSpeed: Int?,
    val maxAttention: Double?,
    val minAttention: Double?,
    val score: Int?,
    val stability: Int?
) : SortableItem {
    /**
     * Date(Long) reads createdAt as epoch milliseconds; each access builds a new Date.
     */
    override val date: Date
        get() = Date(createdAt)

    override val uniqueId: String
        get() = id.toString()
}
