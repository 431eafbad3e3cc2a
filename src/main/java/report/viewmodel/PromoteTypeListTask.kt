package report.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class PromoteTypeListTask(private val viewModel: ReportMainViewModel) {

    suspend operator fun invoke() {
        try {
            val types = DataStore.classGroupCache?.loadRecords()
            // A null result keeps the previous promoteTypes value.
            types?.let { viewModel.promoteTypes.value = it }

        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> {
                    AppSignals.notifySessionChanged()
                }
                is UnauthorizedException -> {
                    AppSignals.requestReload()
                }
            }
        }
    }
}
