/*
 * Registers an evaluatee with the repository, replaces the stored evaluation record with a new one
 * for the returned serial number, and reports the result through the view model. The view model's
 * loadingState brackets the whole run, and message receives the serial number on success. Failures
 * are routed to AppSignals, errorSubject or messageSubject according to the exception type.
 */
package app.evaluation.coroutines

import app.events.AppSignals
import app.evaluation.exception.EvaluationException
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationRecord
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationUserInfo

class AddEvaluationCoroutine(
    private val viewModel: EvaluationResultViewModel,
    private val serialNo: String,
    private val userInfo: EvaluationUserInfo
) {
    suspend fun run() {
        viewModel.loadingState.setValue(true)
        try {
            // The call receives the constructor's serial number; the returned one shadows it from
            // here on.
            val serialNo = viewModel.repository.addFocusEvaluateeWithToken(serialNo, userInfo.name, userInfo.mobile, userInfo.gender, userInfo.age)
            val startTime = System.currentTimeMillis()
            val randomUUID = UUID.randomUUID().toString()
            val endTime = System.currentTimeMillis()
            val evaluationRecord = EvaluationRecord(0, serialNo, startTime, randomUUID, endTime, userInfo)
            viewModel.repository.clearEvaluationRecord()
            // The stored serial number stays blank until the insert succeeds, so a failure there
            // leaves it empty rather than pointing at a cleared record.
            viewModel.repository.saveSerialNo("")
            viewModel.repository.insertEvaluationRecord(evaluationRecord)
            viewModel.repository.saveSerialNo(serialNo)
            viewModel.message.setValue(serialNo)
        } catch (ex: Exception) {
            // Cancellation is rethrown so the coroutine still stops, and loadingState is reset in
            // finally on every path.
            when (ex) {
                is CancellationException -> throw ex
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    when (ex) {
                        is EvaluationException -> viewModel.errorSubject.onNext(ex)
                        is ServerException -> viewModel.messageSubject.onNext(ex.description)
                    }
                }
                is UnauthorizedException -> AppSignals.instance.requestReload()
                is EvaluationException -> viewModel.errorSubject.onNext(ex)
                is ServerException -> viewModel.messageSubject.onNext(ex.description)
            }
        } finally {
            viewModel.loadingState.setValue(false)
        }
    }
}
