/*
 * Connects the evaluation flow to a remote API, a local DAO and a preferences store. Network calls
 * pass their coroutine continuation straight to the API, and most failures go through the network
 * exception mapper before being rethrown. Loading the course list turns the server's progress text
 * into a stage and a dimension game index saved in preferences, stores the serial number, and then
 * rebuilds the shared TrainingModelRegistry list that the progress parsing itself reads. The DAO
 * methods hide storage failures: reads return null, and writes catch the exception without
 * rethrowing it.
 */
package app.evaluation.domain

import app.evaluation.dao.EvaluationDao
import app.evaluation.di.EvaluationPreferences
import app.evaluation.di.mapToEvaluationItemList
import app.evaluation.exception.EvaluationException
import app.evaluation.model.DimensionGameModel
import app.evaluation.model.TrainingModel
import app.evaluation.model.TrainingModelRegistry
import app.evaluation.network.EvaluationApi
import app.network.error.ServerException
import app.network.mapper.toNetworkException as map
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.jalrivia.evaluation.data.model.AddEvaluateeRequest
import tech.velvivan.jalrivia.evaluation.data.model.AddEvaluateeResponse
import tech.velvivan.jalrivia.evaluation.data.model.CourseEvaluationResponse
import tech.velvivan.jalrivia.evaluation.data.model.FocusEvaluationResponse
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationRecord
import y0.l.a.g

class EvaluationRepository(
    private val apiService: EvaluationApi,
    private val dataService: EvaluationDao,
    val sharedPreferences: EvaluationPreferences
) {
    var evaluationType = EvaluationType.FOCUS
    var evaluationItems: List<EvaluationItem> = listOf()

    fun saveSerialNo(serialNo: String) {
        sharedPreferences.putString("key_evaluation_serial_no", serialNo)
    }

    fun getSerialNo(): String {
        return sharedPreferences.getString("key_evaluation_serial_no")
    }

    /**
     * Both keys are written together so that the stage and the game index stay in step; the course
     * list parsing below uses stages 0 to 3.
     */
    fun saveEvaluationProgress(progress: Int, gameIndex: Int) {
        sharedPreferences.putInt("key_evaluation_progress", progress)
        sharedPreferences.putInt("key_dimension_game_index", gameIndex)
    }

    suspend fun addFocusEvaluateeWithToken(
        name: String,
        number: String,
        description: String,
        gradeLevel: Int,
        age: Int
    ): String {
        return try {
            // The lambda hands the continuation to the API call and returns what that call
            // returns, either the response or the suspension marker; the result of this method is
            // the response's sn field.
            suspendCoroutineUninterceptedOrReturn<AddEvaluateeResponse> { apiService.addEvaluatee(
                AddEvaluateeRequest(
                    evaluationCode = name,
                    name = number,
                    tel = description,
                    sex = gradeLevel,
                    age = age
                ), it)
            }.sn
        } catch (e: Exception) {
            val exception = e.map()
            // Only a ServerException with this one code becomes an EvaluationException carrying
            // the server's description; any other failure is rethrown as mapped.
            if (exception is ServerException) {
                if (exception.code == 21600001) {
                    throw EvaluationException(exception.description)
                }
            }
            throw exception
        }
    }

    suspend fun getFocusEvaluationCourseList(evaluatedId: String): List<EvaluationItem> {
        return try {
            // The evaluatedId is passed both to the request and to the mapping into EvaluationItem
            // values.
            suspendCoroutineUninterceptedOrReturn<FocusEvaluationResponse> { apiService.fetchItems(evaluatedId, it) }.mapToEvaluationItemList(evaluatedId)
        } catch (e: Exception) {
            throw e.map()
        }
    }

    suspend fun getCourseEvaluationCourseList() {
        // This request has no catch, so its failures reach the caller unmapped.
        val response = suspendCoroutineUninterceptedOrReturn<CourseEvaluationResponse> { apiService.fetchCourseItems(it) }
        val progressText = response.progress
        // Null or empty progress resets the saved state to stage 0 and game index 0.
        if (progressText.isNullOrEmpty()) {
            saveEvaluationProgress(0, 0)
        } else {
            try {
                // progress has the form "<trainingType>:<trainingId>"
                val list = progressText.split(":")
                val typeString = list[0]
                val trainingId = list[1].toLong()
                // This lookup runs before the registry is rebuilt further down, so it sees the
                // models left by an earlier call; if no type matches, no branch runs and the saved
                // progress stays unchanged.
                when (val currentModel =
                    TrainingModelRegistry.models.find { it.type == typeString }) {
                    is TrainingModel.MeditationModel -> {
                        saveEvaluationProgress(1, 0)
                    }
                    is TrainingModel.DimensionModel -> {
                        // With three games, a trainingId at index 0 saves stage 2 and index 1,
                        // while one at index 2 saves stage 3 and index 0; an unknown id gives -1,
                        // which saves stage 2 and index 0.
                        val index =
                            currentModel.dimensionGameList.indexOfFirst { it.trainingId == trainingId }
                        if (index < currentModel.dimensionGameList.size - 1) {
                            saveEvaluationProgress(2, index + 1)
                        } else {
                            saveEvaluationProgress(3, 0)
                        }
                    }
                    is TrainingModel.NeuralFeedbackModel -> {
                        saveEvaluationProgress(2, 0)
                    }
                }
            } catch (e: Exception) {
                g.b("EvaluationRepository, Error parse evaluation progressText")
            }
        }
        // The serial number is stored whether or not the progress text could be parsed.
        saveSerialNo(response.serialNo)
        val meditationModel = response.meditation
        val neuralFeedbackModel = response.neuralFeedback
        val dimensionGameList = response.dimension.map {
            DimensionGameModel(
                it.id,
                it.name,
                it.localIndex,
                it.totalDuration
            )
        }
        // Clearing first means each call replaces the registry contents for every reader, leaving
        // four models in this fixed order.
        TrainingModelRegistry.models.clear()
        TrainingModelRegistry.models.add(
            TrainingModel.MeditationModel(
                meditationModel.id,
                meditationModel.name,
                meditationModel.videoUrl,
                "/course/relax_video"
            )
        )
        TrainingModelRegistry.models.add(
            TrainingModel.NeuralFeedbackModel(
                neuralFeedbackModel.id,
                neuralFeedbackModel.name,
                neuralFeedbackModel.localIndex,
                neuralFeedbackModel.totalDuration,
                neuralFeedbackModel.webUrl,
            )
        )
        TrainingModelRegistry.models.add(
            TrainingModel.DimensionModel(
                dimensionGameList, null, 2
            )
        )
        TrainingModelRegistry.models.add(
            TrainingModel.LearningAbilityModel(
                "/course/course_learning",
            )
        )
    }

    suspend fun getEvaluationItemList(): List<EvaluationItem>? {
        // A null result means the DAO returned null or the read threw.
        return runCatching { dataService.getAllItems() }.getOrNull()
    }

    suspend fun getEvaluationRecord(): EvaluationRecord? {
        return runCatching { dataService.getRecord() }.getOrNull()
    }

    suspend fun updateEvaluationItem(evaluationItem: EvaluationItem) {
        // A failed update is caught and not rethrown, so the caller cannot tell it from success;
        // the insert and clear methods below behave the same way.
        try {
            dataService.updateItem(evaluationItem)
        } catch (e: Exception) {
            g.c(e, "updateEvaluationItem")
        }
    }

    suspend fun insertEvaluationRecord(evaluationRecord: EvaluationRecord) {
        try {
            dataService.insertRecord(evaluationRecord)
        } catch (e: Exception) {
            g.c(e, "insertEvaluationRecordInfo")
        }
    }

    suspend fun insertAllEvaluationItem(evaluationItemList: List<EvaluationItem>) {
        try {
            dataService.insertItems(evaluationItemList)
        } catch (e: Exception) {
            g.c(e, "insertAllEvaluationItem")
        }
    }

    suspend fun clearEvaluationItem() {
        try {
            dataService.clearItems()
        } catch (e: Exception) {
            g.c(e, "clearEvaluationItem")
        }
    }

    suspend fun clearEvaluationRecord() {
        try {
            dataService.clearRecords()
        } catch (e: Exception) {
            g.c(e, "clearEvaluationRecord")
        }
    }
}
