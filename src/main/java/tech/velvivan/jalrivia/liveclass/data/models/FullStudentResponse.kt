/*
 * Holds one student's identity, award total and per-item results; the items' own award fields are
 * not summed or checked against totalAward.
 */
package tech.velvivan.jalrivia.liveclass.data.models

data class FullStudentResponse(
        val studentId: Long,
        val studentName: String,
        val totalAward: Int,
        val items: List<Item>
) {
    /**
     * Each current metric has a last-prefixed counterpart, so one Item holds both values for
     * comparison.
     */
    data class Item (
            val itemName: String,
            val relax: Boolean,
            val recordId: Long,
            val avgAttention: Double,
            val bestValue: Double,
            val relaxSelflessRate: Double,
            val lastAvgAttention: Double,
            val lastBestValue: Double,
            val lastRelaxSelflessRate: Double,
            val award: Int
    )
}
