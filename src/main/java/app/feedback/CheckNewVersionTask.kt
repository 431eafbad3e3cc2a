package app.feedback

import app.di3.toVersionModel
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class CheckNewVersionTask(private val viewModel: RepositoryViewModel) {

    suspend operator fun invoke() {
        try {
            val result = viewModel.repository.checkNewVersion("class")
            viewModel.loadState.value = result.toVersionModel()
        } catch (ex: Exception) {
            // All exceptions stop here. A lost connection signals a session change and is logged,
            // an unauthorized call requests a reload, and anything else is only logged.
            when (ex) {
                is NoConnectionException -> {
                    AppSignals.notifySessionChanged()
                    viewModel.queries.e(ex.message ?: "")
                }
                is UnauthorizedException -> AppSignals.requestReload()
                else -> viewModel.queries.e(ex.message ?: "")
            }
        }
    }
}
