/*
 * Downloads the courseware document at the repository's doc URL, parses it as UTF-8 JSON into
 * JigsawInfo with Gson, converts it to a jigsaw model, passes it to the view model's level
 * LiveData and refreshes the progress text. On failure, cancellation is rethrown, no-connection
 * and unauthorized errors raise app-wide signals, and any other exception is ignored.
 */
package app.course.jigsaw.viewmodel

import app.course.mapping.CourseMapperKt.toJigsawModel
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import tech.velvivan.jalrivia.course.data.model.JigsawInfo
import java.io.InputStreamReader
import kotlin.coroutines.cancellation.CancellationException

class FocusJigsawLoader(private val vm: SquareGameViewModel) {

    suspend fun load() {
        try {
            val docUrl = vm.repository.docUrl
            val body = vm.repository.downloadCourseware(docUrl)
            val gson = Gson()
            // use closes the reader, and with it the body stream, even when parsing throws.
            val info = InputStreamReader(body.byteStream(), Charsets.UTF_8).use { reader ->
                gson.fromJson<JigsawInfo>(JsonReader(reader), JigsawInfo::class.java)
            }
            val levelModel = toJigsawModel(info)
            vm.levelLiveData.k(levelModel)
            vm.updateProgressText()
        } catch (e: Exception) {
            when (e) {
                is CancellationException -> throw e
                is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                is UnauthorizedException -> AppSignals.instance.requestReload()
                else -> {}
            }
        }
    }
}
