/*
 * Fetches the homework list for the current class id from the repository and stores it in the view
 * model's students value.
 */
package app.focusdata.promote.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class HomeworkListCoroutine(private val viewModel: ClassDetailViewModel) {
    suspend fun run() {
        // A missing lesson cache returns early and leaves students as it was.
        try {
            (DataStore.lessonCache ?: return)
                .getCurrentClassId()
                .let {
                    viewModel.students
                        .setValue(viewModel.repository.getHomeworkList(it))
                }
        } catch (ex: Exception) {
            // Only connection and authorization errors raise signals, and any other exception is
            // swallowed with no message.
            when (ex) {
                is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                is UnauthorizedException -> AppSignals.instance.requestReload()
            }
        }
    }
}
