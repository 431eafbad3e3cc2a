package report.viewmodel

import app.report.model.SortableReportModel
import tech.velvivan.componentbase.data.model.EvaluationType

class EvaluationHistoryRecordListTask(private val viewModel: ReportMainViewModel, private val evaluationType: Int, private val userId: Long) {

    /**
     * Only COURSE uses evaluation records. Every other type falls back to focus evaluation
     * reports.
     */
    suspend operator fun invoke():SortableReportModel = if (evaluationType == EvaluationType.COURSE.type) {
        val ble = viewModel.repository.getEvaluationRecordList(userId = userId, page = viewModel.currentPage, size = PAGE_SIZE)
        SortableReportModel(ble.briefEvaluationReportList, ble.total)
    } else {
        val ble = viewModel.repository.getFocusEvaluationReportList(userId = userId, page = viewModel.currentPage, size = PAGE_SIZE)
        SortableReportModel(ble.list, ble.total)
    }
}
