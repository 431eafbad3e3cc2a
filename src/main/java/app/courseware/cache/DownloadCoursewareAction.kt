package app.courseware.cache

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/** A coroutine block (Java launches it with its completion, null). */
class DownloadCoursewareAction(private val viewModel: CoursewareCacheViewModel, completion: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loading is raised before the download and lowered in finally, so it resets after success
        // and after any error.
        viewModel.loading.value = true
        try {
            viewModel.repository.downloadCourseware(viewModel.repository.courseParams.pdfUrl)
            val file = CoursewareCacheViewModel.findCachedFile(viewModel, viewModel.repository.courseParams.pdfUrl)
            // When no cached file is found for the URL, soundPath keeps its previous value.
            if (null != file) {
                viewModel.pdfPath.value = file.absolutePath
            }
        } catch (e: Exception) {
            // Only these two errors raise a signal; cancellation is rethrown, any other exception is dropped silently.
            when (e) {
                is CancellationException -> throw e
                is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                is UnauthorizedException -> AppSignals.instance.requestReload()
            }
        } finally {
            viewModel.loading.value = false
        }
    }
}
