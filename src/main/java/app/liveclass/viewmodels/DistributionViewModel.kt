/*
 * Exposes a LiveData that repeatedly fetches the teaching plan for the current class. Each fetch
 * passes the repository's lastUpdateTime, which AddFocusClassCoroutine may have set.
 */
package app.liveclass.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.data.DataStore
import app.events.ErrorReporter
import app.liveclass.domain.LiveClassRepository
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.teaching.model.TeachingPlanModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job

class DistributionViewModel(
    @JvmField val repository: LiveClassRepository
) : ViewModel() {

    private var progress = 0f

    private var pollJob: Job? = null

    // Polls the teaching plan every 30 seconds
    val teachingPlanData: LiveData<TeachingPlanModel> = liveData {
        // The loop runs only while the liveData builder is active: it is cancelled once observers
        // are gone past the builder's timeout, and it restarts when observed again.
        while (true) {
            try {
                // With no class id, this round emits nothing, and the loop still waits and tries
                // again.
                DataStore.lessonCache?.getCurrentClassId()?.let {
                    val ret =
                        repository.getTeachingPlanAsync(it, repository.lastUpdateTime)
                    emit(ret)
                }
            } catch (e: Exception) {
                // Errors are swallowed after reporting, so one failed fetch does not stop polling;
                // other exception types are not reported.
                if (e is NoConnectionException) ErrorReporter.onNoConnection() else if (e is UnauthorizedException) ErrorReporter.onUnauthorized()
            }
            delay(30 * 1000L)
        }
    }
}
