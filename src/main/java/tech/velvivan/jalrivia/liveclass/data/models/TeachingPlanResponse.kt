/*
 * Holds a teaching plan's id, name and items; each item carries course and item ids, status and
 * total duration.
 */
package tech.velvivan.jalrivia.liveclass.data.models

data class TeachingPlanResponse(
    val id: Long,
    val items: List<TeachingPlanItem>,
    val name: String
) {
    data class TeachingPlanItem(
        val courseId: Long,
        val itemId: Long,
        val name: String,
        val relax: Boolean,
        val status: Int,
        val totalDuration: Long,
    )
}
