package report.viewmodel

import app.report.model.SortableReportModel

/**
 * Records are selected by task id, not by user, at the current page.
 */
class TaskHistoryRecordListTask(private val viewModel: ReportMainViewModel, private val taskId: Long) {

    suspend operator fun invoke():SortableReportModel {
        val ble = viewModel.repository.getTaskRecordList(taskId = taskId,  page = viewModel.currentPage, size = PAGE_SIZE)
        return SortableReportModel(ble.list, ble.total)
    }
}
