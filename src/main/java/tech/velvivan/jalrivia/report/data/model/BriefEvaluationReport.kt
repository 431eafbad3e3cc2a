/*
 * Holds an evaluation report summary as a SortableItem, dated from createdAt in epoch milliseconds
 * and identified by serialNo.
 */
package tech.velvivan.jalrivia.report.data.model

import app.report.model.SortableItem
import java.util.Date

data class BriefEvaluationReport(
    val attention: Double,
    val createdAt: Long,
    val dimension: Int,
    val mentality: Int,
    val serialNo: String
) : SortableItem {
    override val date get() = Date(createdAt)
    override val uniqueId get() = serialNo
}
