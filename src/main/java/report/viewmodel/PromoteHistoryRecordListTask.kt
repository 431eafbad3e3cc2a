/*
 * Fetches one page of promote history at viewModel.currentPage. The homework type uses the
 * homework report query, and every other type goes to the promote record query. Each branch wraps
 * its list and total in a SortableReportModel for doAsyncHistoryQueryTask.
 */
package report.viewmodel

import kotlin.coroutines.Continuation
import app.report.model.SortableReportModel
import tech.velvivan.componentbase.data.model.PromoteType

class PromoteHistoryRecordListTask(private val viewModel: ReportMainViewModel, private val promoteType: Int, private val userId: Long, completion: Continuation<*>? = null) : suspend () -> SortableReportModel? {

    override suspend fun invoke():SortableReportModel = if (promoteType == PromoteType.HOMEWORK.type) {
        val ble = viewModel.repository.getHomeworkReportList(studentId = userId, page = viewModel.currentPage, pageSize = PAGE_SIZE)
        SortableReportModel(ble.homeworkBriefReportInfoList, ble.total)
    } else {
        // The promote type value is sent unchanged as sectionId.
        val ble = viewModel.repository.getPromoteRecordList(sectionId = promoteType, studentId = userId, page = viewModel.currentPage, pageSize = PAGE_SIZE)
        SortableReportModel(ble.briefPromoteReportList, ble.total)
    }
}
