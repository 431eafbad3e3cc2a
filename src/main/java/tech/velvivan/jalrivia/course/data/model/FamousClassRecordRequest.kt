/*
 * Holds one course record: score, progress time, completion flag and optional EEG data.
 */
package tech.velvivan.jalrivia.course.data.model

import tech.velvivan.componentbase.data.model.EegInfo

/**
 * localId, localUpdated and courseId are var and can change after construction; localId and
 * localUpdated default to null.
 */
data class FamousClassRecordRequest(
    val localCreated: Long?,
    var localId: String? = null,
    var localUpdated: Long? = null,
    var courseId: Long,
    val score: Int,
    val progressTime: Long,
    val completed: Boolean,
    val eeg: EegInfo?
)
