package report.viewmodel

import app.report.model.SortableReportModel
import tech.velvivan.componentbase.data.model.PromoteType

class PromoteHistoryRecordListTask(private val viewModel: ReportMainViewModel, private val promoteType: Int, private val userId: Long) {

    /**
     * HOMEWORK has its own endpoint. Every other type is passed through as featureType.
     */
    suspend operator fun invoke():SortableReportModel = if (promoteType == PromoteType.HOMEWORK.type) {
        val ble = viewModel.repository.getHomeworkReportList(userId = userId, page = viewModel.currentPage, size = PAGE_SIZE)
        SortableReportModel(ble.homeworkBriefReportInfoList, ble.total)
    } else {
        val ble = viewModel.repository.getPromoteRecordList(featureType = promoteType, userId = userId, page = viewModel.currentPage, size = PAGE_SIZE)
        SortableReportModel(ble.briefPromoteReportList, ble.total)
    }
}
