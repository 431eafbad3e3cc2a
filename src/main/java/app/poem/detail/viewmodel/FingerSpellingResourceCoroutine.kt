/*
 * Downloads the courseware JSON from the repository's docUrl, parses it with Gson into a WordInfo
 * and publishes the mapped word model on viewModel.poem, with viewModel.favourite held true for
 * the whole attempt. Errors other than cancellation are absorbed: NoConnectionException and
 * UnauthorizedException are passed on to AppSignals, and any other exception leaves poem
 * unchanged.
 */
package app.poem.detail.viewmodel

import app.content.mapper.ContentMapper
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import tech.velvivan.jalrivia.course.data.model.WordInfo
import java.io.InputStreamReader
import kotlin.coroutines.cancellation.CancellationException

class FingerSpellingResourceCoroutine(private val viewModel: FingerSpellingViewModel) {
    suspend operator fun invoke() {
        // Stays true while the courseware is being loaded
        viewModel.favourite.value = true
        try {
            val reader = InputStreamReader(
                viewModel.repository
                    .downloadCourseware(viewModel.repository.docUrl)
                    .byteStream(),
                Charsets.UTF_8
            )

            // The use block closes the reader, and so the response stream, whether parsing
            // succeeds or throws.
            val info: WordInfo? = reader.use { Gson().fromJson(JsonReader(it), WordInfo::class.java) }
            // A null parse result sets poem to null rather than keeping the old value.
            viewModel.poem.value =
                info?.let {
                    ContentMapper.mapToWordModel(
                        it,
                        viewModel.repository.trainingId,
                        viewModel.repository.courseParams.favourite
                    )
                }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops, though the finally block
            // clears favourite first.
            when (e) {
                is CancellationException -> throw e
                is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                is UnauthorizedException -> AppSignals.instance.requestReload()
            }
        } finally {
            viewModel.favourite.value = false
        }
    }
}
