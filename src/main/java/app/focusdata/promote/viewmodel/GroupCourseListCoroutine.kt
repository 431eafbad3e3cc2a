/*
 * Loads class-group records from the shared cache into the view model's teachers value and routes
 * any failure to app-wide signals or to searchSubject as text. A missing cache or a null result
 * leaves teachers unchanged. Connection loss both notifies a session change and shows the error
 * text, while an unauthorized error only requests a reload.
 */
package app.focusdata.promote.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class GroupCourseListCoroutine(private val viewModel: ClassDetailViewModel) {
    suspend fun run() {
        try {
            DataStore.classGroupCache?.loadRecords()?.let { viewModel.teachers.setValue(it) }
        } catch (ex: Exception) {
            // The error text is the description for an ApiException and the message otherwise, and
            // it is skipped when blank.
            when (ex) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    when (ex) {
                        is ApiException -> viewModel.searchSubject.onNext(ex.description)
                        else -> if (ex.message.toString().isNotBlank()) {
                            viewModel.searchSubject.onNext(ex.message.toString())
                        }
                    }
                }

                is UnauthorizedException -> AppSignals.instance.requestReload()

                else -> when (ex) {
                    is ApiException -> viewModel.searchSubject.onNext(ex.description)
                    else -> if (ex.message.toString().isNotBlank()) {
                        viewModel.searchSubject.onNext(ex.message.toString())
                    }
                }
            }
        }
    }
}
