/*
 * Adds a focus class through the HistoryViewModel repository and emits the response into a
 * LiveData builder scope. Calls are guarded by the view model's dirty flag, and the request is
 * wrapped in loading state that the finally block resets on every path that enters the try. The
 * class id is written to repository.lastUpdateTime after a successful add, and other code passes
 * that field to later repository calls.
 */
package app.liveclass.viewmodels

import androidx.lifecycle.LiveDataScope
import app.data.DataStore
import kotlin.coroutines.Continuation
import app.events.ErrorReporter
import app.appstate.AppHolder
import app.base.ViewUtils
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.liveclass.data.models.AddFocusClassResponse

class AddFocusClassCoroutine(
    private val viewModel: HistoryViewModel,
    private val classId: Long,
    completion: Continuation<*>? = null
) : suspend (LiveDataScope<AddFocusClassResponse>) -> Unit {
    override suspend fun invoke(outerScope: LiveDataScope<AddFocusClassResponse>) {
        // A request still running keeps its dirty and loading; only this call's finally clears them.
        if (viewModel.dirty) return
        try {
            viewModel.dirty = true
            viewModel.loading.value = true
            // If the lesson cache or its class id is null, the call ends without emitting, but
            // finally still clears loading and dirty.
            val token = DataStore.lessonCache?.getCurrentClassId() ?: return
            val ret = viewModel.repository.addFocusClassAsync(token, classId)
            viewModel.repository.lastUpdateTime = classId
            outerScope.emit(ret)
        } catch (e: Exception) {
            if (e is NoConnectionException) {
                ErrorReporter.onNoConnection()
                showErrorToast(e)
            } else if (e is UnauthorizedException) {
                ErrorReporter.onUnauthorized()
            } else {
                showErrorToast(e)
            }
        } finally {
            viewModel.loading.value = false
            viewModel.dirty = false
        }
    }

    private fun showErrorToast(e: Exception) {
        val context = AppHolder.application.applicationContext
        ViewUtils.showToast(
            context,
            e.message ?: context.getString(R.string.base_network_fail)
        )
    }
}
