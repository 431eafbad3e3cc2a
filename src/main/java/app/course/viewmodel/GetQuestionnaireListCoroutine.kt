/*
 * Loads the current user's questionnaire records and publishes them to the view model, preferring
 * the local store and falling back to the cloud. A cloud result is mapped, inserted locally and
 * then read back, so what is published always comes from the local store. Connection,
 * authorization and API errors become app signals or messages on the message subject. A wrapper
 * class lets Java start this work as a coroutine block.
 */
package app.course.viewmodel

import app.course.mapping.mapToQuestionnaireList
import app.data.DataStore
import app.events.AppSignals
import app.util.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import tech.velvivan.jalrivia.course.data.model.FocusEvaluationResponse
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord

internal suspend fun QuestionnaireViewModel.getQuestionnaireList() {
    loading.value = true
    try {
        // With no user id the function returns at once: the records stay unchanged, and the
        // finally block still clears the loading flag.
        val serialNo = DataStore.deviceCache?.getUserId() ?: return
        Logger.log("getQuestionnaireList, serialNo = $serialNo")
        var dataList = repository.getLocalQuestionnaireList(serialNo)
        // Nothing stored locally: fetch from the cloud, store it, then read the local copy again.
        if (dataList.isNullOrEmpty()) {
            // If the cloud call or the mapping yields null, dataList keeps its empty or null local
            // value, and that value is published.
            repository.getCloudQuestionnaireList(serialNo)?.let {
                response: FocusEvaluationResponse ->
                response.mapToQuestionnaireList(serialNo)?.let {
                    list: List<QuestionnaireRecord> ->
                    repository.insertAllQuestionnaire(list)
                    dataList= repository.getLocalQuestionnaireList(serialNo)

                }
            }
        }
        // The plain field and the LiveData receive the same list, so code reading either one sees
        // the same records.
        records = dataList
        recordsLiveData.value = dataList
    } catch (e: Exception) {
        when (e) {
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                if (e is ApiException) {
                    e.message?.let(messageSubject::onNext)
                }
            }
            is UnauthorizedException -> AppSignals.instance.requestReload()
            is ApiException -> e.message?.let(messageSubject::onNext)
        }
    } finally {
        loading.value = false
    }
}

/** [getQuestionnaireList] as a coroutine block that Java launches (its completion null). */
class GetQuestionnaireListCoroutine(private val viewModel: QuestionnaireViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getQuestionnaireList()
}
