package tech.velvivan.jalrivia.course.data.model

import tech.velvivan.componentbase.data.model.EegInfo

/**
 * A class task's record: its score and EEG track with the task's planned duration, subject and content.
 */
data class TaskRecordRequest(
    val localId: String,
    val localCreated: Long,
    val localUpdated: Long,
    val score: Int,
    val originDuration: Long,
    val taskSubject: String,
    val taskContent: String,
    val tracks: EegInfo?
)
