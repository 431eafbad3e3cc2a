/*
 * Loads a focus evaluation report by serial number in a coroutine launched for this view model,
 * and exposes progress, result and outcome through three observable holders. Each call sets
 * loading to true. On success it publishes the report and sets loaded to true. On any exception
 * loaded becomes false, and the error is routed the same way as in the report loaders.
 */
package report.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.report.model.FocusEvaluationReportModel
import app.report.repository.FocusReportRepository
import report.ui.base.BaseReportViewModel
import x0.n.e0
import kotlinx.coroutines.launch

internal class FocusEvaluationReportViewModel(
    private val repository: FocusReportRepository,
) : BaseReportViewModel() {


    @JvmField val loading = e0<Boolean>()
    @JvmField val reportLiveData = e0<FocusEvaluationReportModel>()
    val loaded = e0<Boolean>()

    var currentSerialNo: String? = null
    @JvmField var fullReportUrl: String? = null

    fun getEvaluationReport(serialNo: String) {

        x0.h.b.f.F(this).launch {

            loading.value = true

            try {

                val data = repository.getEvaluationReport(serialNo)
                reportLiveData.value = data
                loaded.value = true

            } catch (e: Exception) {
                // Set before routing, so observers see the failure even when only a reload is
                // requested and nothing is reported.
                loaded.value = false
                if (e is NoConnectionException) {
                    AppSignals.instance.notifySessionChanged()
                    handleReportException(e)
                } else if (e is UnauthorizedException) {
                    AppSignals.instance.requestReload()
                } else {
                    handleReportException(e)
                }
            } finally {
                // Because this is in finally, loading returns to false after both successful and
                // failed attempts.
                loading.value = false
            }
        }
    }

}
