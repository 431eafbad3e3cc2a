/*
 * Fetches promote data for one class and writes it into the view model's classes LiveData, turning
 * failures into navigation and messages. A lost connection opens the no-internet screen and an
 * authorization failure opens login. Other errors are pushed as text to searchSubject.
 */
package app.focusdata.promote.viewmodel

import app.events.ErrorReporter
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class ClassPromoteJob(private val viewModel: ClassDetailViewModel, private val classId: Int) {
    suspend fun run() {
        try {
            // Assigning value rather than calling postValue means run must be called on the main
            // thread.
            viewModel.classes.value = viewModel.repository.getClassPromoteData(classId)
        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> {
                    ErrorReporter.navigateToNoInternetFragment()
                    if (e is ApiException) {
                        viewModel.searchSubject.onNext(e.description)
                    } else if (e.message.toString().isNotBlank()) {
                        viewModel.searchSubject.onNext(e.message.toString())
                    }
                }
                is UnauthorizedException -> {
                    ErrorReporter.navigateToLogin()
                }
                else -> {
                    // An ApiException's description is used in place of the generic exception
                    // message.
                    if (e is ApiException) {
                        viewModel.searchSubject.onNext(e.description)
                    } else if (e.message.toString().isNotBlank()) {
                        viewModel.searchSubject.onNext(e.message.toString())
                    }
                }
            }
        }
    }
}
