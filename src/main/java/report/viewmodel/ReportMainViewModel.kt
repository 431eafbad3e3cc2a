/*
 * Runs paged history queries in viewModelScope and turns each result into LiveData: date-grouped
 * history, a load status, and whether another page exists. Each query task reads currentPage when
 * it runs, and this class advances it only after a non-empty page. Two queries launched together
 * would therefore request the same page. Errors set FAIL, except unauthorized, which only requests
 * a reload and leaves loadStatus unchanged.
 */
package report.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.GroupCourseModel
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.report.model.HistoryGroup
import app.report.model.ReportStatus
import app.report.model.SortableReportModel
import app.report.repository.ReportRepository
import app.type.ReportChartMapper
import kotlinx.coroutines.launch

// Number of records requested per page.
const val PAGE_SIZE = 20

class ReportMainViewModel(val repository: ReportRepository) : ViewModel() {
    var currentPage = 1

    @JvmField val historyList = MutableLiveData<List<HistoryGroup>>()
    @JvmField val loadStatus = MutableLiveData<ReportStatus>()
    @JvmField val hasNextPage = MutableLiveData<Boolean>()
    val promoteTypes = MutableLiveData<List<GroupCourseModel>>()

    fun doAsyncHistoryQueryTask(task: suspend () -> SortableReportModel?) {
        this.viewModelScope.launch {
            try {
                // A null result from the task skips every update, so loadStatus, hasNextPage and
                // currentPage stay as they were.
                task()?.run {
                    // This compares the overall total with a single page size, whichever page was
                    // just loaded: a total of 45 gives true and a total of 20 gives false.
                    hasNextPage.value = (total > PAGE_SIZE)

                    // The page counter only advances when the query returned records.
                    if (sortableReportList.isNullOrEmpty()) {
                        // An empty first page means there are no records at all (EMPTY). An empty
                        // later page means the earlier pages already held everything (END).
                        loadStatus.value = if (currentPage == 1) ReportStatus.EMPTY else ReportStatus.END
                    } else {
                        currentPage++
                        historyList.value = ReportChartMapper.groupHistoryByDate(sortableReportList)
                        loadStatus.value = ReportStatus.COMPLETE
                    }
                }
            } catch (e: Exception) {
                when (e) {
                    is NoConnectionException -> {
                        AppSignals.instance.notifySessionChanged()
                        loadStatus.value = ReportStatus.FAIL
                    }
                    is UnauthorizedException -> {
                        AppSignals.instance.requestReload()
                    }
                    else -> {
                        loadStatus.value = ReportStatus.FAIL
                    }
                }
            }
        }
    }
}
