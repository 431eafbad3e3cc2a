/*
 * Read-only record of a course session, combining score, progress and duration fields with
 * attention and stability metrics and its ids.
 */
package tech.velvivan.jalrivia.course.data.model

/**
 * Every property is val; the nullable ones, such as id, score and the durations, may be absent.
 */
data class FamousClassRecordResponse(
    val attention: Double?,
    val award: Int,
    val completed: Boolean,
    val courseId: Long,
    val created: Long,
    val deleted: Boolean,
    val eegId: Long,
    val highAttentionRate: Float,
    val id: Long?,
    val immersionSpeed: Int,
    val localCreated: Long,
    val localId: String?,
    val localUpdated: Long?,
    val originDuration: Long?,
    val progressTime: Long?,
    val realDuration: Long?,
    val score: Int?,
    val stability: Int,
    val updated: Long?,
    val userId: Long?
)
