/*
 * Training record request whose localId, localUpdated and courseId are var, so they can be
 * reassigned after construction.
 */
package tech.velvivan.jalrivia.course.data.model

import tech.velvivan.componentbase.data.model.EegInfo

data class TrainingRecordRequest(
    val localCreated: Long?,
    var localId: String? = null,
    var localUpdated: Long? = null,
    var courseId: Long,
    val score: Int,
    val eeg: EegInfo?
)
