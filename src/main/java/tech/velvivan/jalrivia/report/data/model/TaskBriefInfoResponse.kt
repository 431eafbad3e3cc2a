/*
 * Wraps a nullable list of task summaries with a total count.
 */
package tech.velvivan.jalrivia.report.data.model

data class TaskBriefInfoResponse(
    val list: List<TaskBriefInfo>?,
    val total: Long
)
