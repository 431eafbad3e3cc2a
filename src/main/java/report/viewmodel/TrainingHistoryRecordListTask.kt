/*
 * Fetches one page of the student's training records at viewModel.currentPage and wraps the list
 * and total for doAsyncHistoryQueryTask. That method handles errors and advances the page.
 */
package report.viewmodel

import kotlin.coroutines.Continuation
import app.report.model.SortableReportModel

class TrainingHistoryRecordListTask(private val viewModel: ReportMainViewModel, private val userId: Long, completion: Continuation<*>? = null) : suspend () -> SortableReportModel? {

    override suspend fun invoke():SortableReportModel {
        val ble = viewModel.repository.getTrainingRecordList(studentId = userId, page = viewModel.currentPage, pageSize = PAGE_SIZE)
        return SortableReportModel(ble.trainingReportList, ble.total)
    }
}
