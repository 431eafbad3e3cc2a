/*
 * Loads one record for a given start time from the class-group cache and hands it to k on the view
 * model's results. Failures either raise app-wide signals through AppSignals or become a text
 * message sent to e on the view model's queries, and connection failures do both.
 */
package app.training.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class HistoryFocusLambda(
    private val viewModel: SearchViewModel,
    private val historyStartTime: Long
) {
        suspend fun invoke() {
            try {
                // Without a cached repository the call ends silently: nothing is loaded and no
                // error is reported.
                val repository = DataStore.classGroupCache ?: return
                
                val record = repository.loadRecord(historyStartTime)
                // A null record is skipped, so k is not called in that case.
                record?.let { viewModel.results.k(it) }
                
            } catch (error: Exception) {
                when (error)
                {
                    is NoConnectionException ->
                    {
                        AppSignals.instance.notifySessionChanged()
                        // Server and API errors supply their description; for any other error a
                        // null message becomes the text "null".
                        val message = when (error) {
                            is app.network.error.ServerException -> error.description
                            is app.network.error.ApiException -> error.description
                            else -> error.message.toString()
                        }
                        viewModel.queries.e(message)
                    }
                    is UnauthorizedException ->
                    {
                        AppSignals.instance.requestReload()
                    }
                    else ->
                    {
                        val message = when (error) {
                            is app.network.error.ServerException -> error.description
                            is app.network.error.ApiException -> error.description
                            else -> error.message.toString()
                        }
                        viewModel.queries.e(message)
                    }
                }
            }
        }
}
