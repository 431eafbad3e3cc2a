/*
 * Fetches one page of evaluation history for a student, choosing the course-evaluation query or
 * the focus-evaluation query by type. It wraps the list and total in a SortableReportModel, the
 * shape that doAsyncHistoryQueryTask accepts. The page number is read from viewModel.currentPage
 * when invoke runs.
 */
package report.viewmodel

import kotlin.coroutines.Continuation
import app.report.model.SortableReportModel
import tech.velvivan.componentbase.data.model.EvaluationType

class EvaluationHistoryRecordListTask(private val viewModel: ReportMainViewModel, private val evaluationType: Int, private val userId: Long, completion: Continuation<*>? = null) : suspend () -> SortableReportModel? {

    /**
     * Any evaluationType other than the course type, including an unrecognised value, falls
     * through to the focus query.
     */
    override suspend fun invoke():SortableReportModel = if (evaluationType == EvaluationType.COURSE.type) {
        val ble = viewModel.repository.getEvaluationRecordList(studentId = userId, page = viewModel.currentPage, pageSize = PAGE_SIZE)
        SortableReportModel(ble.briefEvaluationReportList, ble.total)
    } else {
        val ble = viewModel.repository.getFocusEvaluationReportList(studentId = userId, page = viewModel.currentPage, pageSize = PAGE_SIZE)
        SortableReportModel(ble.list, ble.total)
    }
}
