/*
 * Downloads the courseware JSON from the repository's docUrl, parses it as PoemInfo and publishes
 * the mapped poem model on viewModel.options, while viewModel.favourite marks the load as in
 * progress. Connection and authorization failures are reported through AppSignals, and any other
 * non-cancellation error is swallowed, leaving options as it was.
 */
package zenrinex.poem.resource

import app.content.mapper.ContentMapper
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.poem.detail.viewmodel.PoemZenrinexViewModel
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import tech.velvivan.jalrivia.course.data.model.PoemInfo
import java.io.InputStreamReader
import kotlin.coroutines.cancellation.CancellationException

class PoemZenrinexResourceCoroutine(private val viewModel: PoemZenrinexViewModel) {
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

            // Closing through use releases the download stream even when Gson throws midway.
            val info: PoemInfo? = reader.use { Gson().fromJson(JsonReader(it), PoemInfo::class.java) }
            // A null from Gson publishes null to options.
            viewModel.options.value =
                info?.let {
                    ContentMapper.mapToPoemModel(
                        it,
                        viewModel.repository.trainingId,
                        viewModel.repository.courseParams.favourite
                    )
                }
        } catch (e: Exception) {
            // Checking for cancellation first rethrows it instead of swallowing it in the catch.
            if (e is CancellationException) throw e
            when (e) {
                is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                is UnauthorizedException -> AppSignals.instance.requestReload()
            }
        } finally {
            // Runs on success, on a swallowed error and on cancellation alike, so the flag never
            // stays true.
            viewModel.favourite.value = false
        }
    }
}
