/*
 * Unlocks training items for the current class through the view model's repository and emits the
 * outcome into a LiveData scope. The class id comes from the lesson cache, and the id and key
 * arrays are passed to the repository as given.
 */
package app.training.viewmodel

import android.widget.Toast
import app.appstate.AppHolder
import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

// Emits whether the training item could be unlocked; failures are also shown as a toast
class UnlockTrainingItemLambda(
    private val viewModel: TrainingCategoryViewModel,
    private val itemIds: LongArray,
    private val itemKeys: LongArray,
    completion: Continuation<*>? = null
) : suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        // If the lesson cache or its current class id is null, false is emitted and the repository
        // is not called.
        val timestamp = DataStore.lessonCache?.currentClassId ?: run {
            scope.emit(false); return
        }
        
        try {
            viewModel.repository.unlockTrainingItem(timestamp, itemIds, itemKeys)
            scope.emit(true)
        } catch (error: Exception) {
            // False is emitted before any signal or toast, so observers see the failure for every
            // error type; an unauthorized error shows no toast.
            scope.emit(false)
            when (error) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    val context = AppHolder.application.applicationContext
                    // A null message gives an empty toast instead of throwing.
                    Toast.makeText(context, error.message.orEmpty(), Toast.LENGTH_SHORT).show()
                }
                is UnauthorizedException -> AppSignals.instance.requestReload()
                else -> {
                    val context = AppHolder.application.applicationContext
                    Toast.makeText(context, error.message.orEmpty(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
