package report.viewmodel

import app.report.model.SortableReportModel

class TrainingHistoryRecordListTask(private val viewModel: ReportMainViewModel, private val userId: Long) {

    /**
     * Page follows currentPage, which the view model advances after each non-empty result.
     */
    suspend operator fun invoke():SortableReportModel {
        val ble = viewModel.repository.getTrainingRecordList(userId = userId, page = viewModel.currentPage, size = PAGE_SIZE)
        return SortableReportModel(ble.trainingReportList, ble.total)
    }
}
