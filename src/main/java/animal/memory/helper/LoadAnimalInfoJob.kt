/*
 * Loads the current stage's animal configuration and publishes it to the view model. It downloads
 * the document at repository.docUrl, parses the JSON stream with Gson into AnimalInfo, maps it
 * with toAnimalModel into stageData and sets stageName. Cancellation is rethrown so coroutine
 * cancellation still propagates. A missing connection or an unauthorized response raises an
 * app-wide signal, and every other exception is dropped silently, leaving stageData unchanged.
 */
package animal.memory.helper

import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.events.AppSignals
import app.course.mapping.CourseMapperKt.toAnimalModel
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import kotlin.coroutines.cancellation.CancellationException
import tech.velvivan.jalrivia.course.data.model.AnimalInfo

class LoadAnimalInfoJob(
    private val viewModel: AnimalMemoryViewModel
) {
    suspend fun run() {
        try {
            // 读取配置文件
            val docUrl = viewModel.repository.docUrl
            val response = viewModel.repository.downloadCourseware(docUrl)
            val reader = response.byteStream().reader()
            // use closes the stream reader even when parsing throws.
            val animalInfo = reader.use { Gson().fromJson<AnimalInfo>(JsonReader(it), AnimalInfo::class.java) }
            viewModel.stageData.value = toAnimalModel(animalInfo)
            // A stage index with no entry in AnimalStages.stages leaves an empty name.
            viewModel.stageName.value = AnimalStages.stages[viewModel.stageIndex]?.stageName ?: ""
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                is UnauthorizedException -> AppSignals.instance.requestReload()
            }
        }
    }
}
