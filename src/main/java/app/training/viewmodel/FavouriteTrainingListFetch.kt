/*
 * Loads the favourite trainings of one category into the view model's trainingList, passing 1 and
 * Int.MAX_VALUE to the repository after the category id. Failures become app-wide signals or
 * messages on errorSubject, and loadingState is cleared on every exit.
 */
package app.training.viewmodel

import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class FavouriteTrainingListFetch(
    private val viewModel: TrainingCategoryViewModel,
    private val categoryId: Int
) {

    suspend fun fetch() {
        try {
            viewModel.trainingList.value =
                viewModel.repository.getFavouriteTrainingList(categoryId, 1, Int.MAX_VALUE)
        } catch (e: Exception) {
            // A lost connection both notifies the session change and falls through to the error
            // report below.
            when (e) {
                is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                is UnauthorizedException -> {
                    AppSignals.instance.requestReload()
                    // An unauthorized call skips the error report; the finally block still clears
                    // loadingState.
                    return
                }
            }
            // blank messages are not reported
            if (e is ApiException) {
                viewModel.errorSubject.onNext(e.description)
            } else if (e.message.toString().isNotBlank()) {
                viewModel.errorSubject.onNext(e.message.toString())
            }
        } finally {
            viewModel.loadingState.value = false
        }

    }

}
