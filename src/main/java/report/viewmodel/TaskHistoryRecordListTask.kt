/*
 * Fetches one page of task records at viewModel.currentPage and wraps the list and total in a
 * SortableReportModel.
 */
package report.viewmodel

import kotlin.coroutines.Continuation
import app.report.model.SortableReportModel

class TaskHistoryRecordListTask(private val viewModel: ReportMainViewModel, private val taskId: Long, completion: Continuation<*>? = null) : suspend () -> SortableReportModel? {

    override suspend fun invoke():SortableReportModel {
        // taskId is passed unchanged as the studentId argument.
        val ble = viewModel.repository.getTaskRecordList(studentId = taskId,  page = viewModel.currentPage, pageSize = PAGE_SIZE)
        return SortableReportModel(ble.list, ble.total)
    }
}
