package app.training.api

import app.data.model.GroupCourseModel
import app.data.model.HistoryFocusModel

/**
 * Both loaders may throw, so callers must handle it or rethrow it.
 */
interface RecordRepository {
    @Throws(Exception::class)
    suspend fun loadRecord(id: Long): HistoryFocusModel

    @Throws(Exception::class)
    suspend fun loadRecords(): List<GroupCourseModel>
}
