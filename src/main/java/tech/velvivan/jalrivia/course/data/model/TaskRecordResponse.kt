/*
 * Read-only task record in which only stability may be null and every other field is required.
 */
package tech.velvivan.jalrivia.course.data.model

data class TaskRecordResponse(
    val award: Int,
    val result: Int,
    val stability: Int?,
    val immersionSpeed: Int,
    val originDuration: Long,
    val subject: String,
    val content: String
)
