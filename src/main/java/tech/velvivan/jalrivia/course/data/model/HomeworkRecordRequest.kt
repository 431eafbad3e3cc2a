/*
 * Carries one homework record for a course and day, with its score and optional EEG data.
 */
package tech.velvivan.jalrivia.course.data.model

import tech.velvivan.componentbase.data.model.EegInfo

data class HomeworkRecordRequest(
    val localId: String,
    val day: String,
    val courseId: Long,
    val localCreated: Long,
    val localUpdated: Long,
    val score: Int,
    val eeg: EegInfo?,
)
