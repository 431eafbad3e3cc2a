/*
 * Resets one student through the view model's class repository and reloads student info when the
 * reset succeeds. Failures are routed by exception type to AppSignals calls and to the view
 * model's errorMessages stream. invoke lets the same work start as a coroutine block with a given
 * completion.
 */
package classmanagement.viewmodel

import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.events.AppSignals
import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class ResetStudentInfoJob constructor(
    private val viewModel: ClassManagementViewModel,
    private val student: StudentModel,
    completion: Continuation<*>? = null
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** [run] in the form Java launches it: a coroutine block, given its completion. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * Exceptions from resetStudent or getStudentInfo are caught here and do not propagate to the
     * caller.
     */
    suspend fun run() {
        try {
            // A false result is not treated as an error: nothing is reloaded and no message is
            // sent.
            val isCompleted = viewModel.classRepository.resetStudent(student.id)
            if (isCompleted) {
                viewModel.getStudentInfo()
            }
        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> {
                    // A NoConnectionException first notifies a session change, then reports its
                    // message in the same way as the fallback branch.
                    AppSignals.instance.notifySessionChanged()
                    when (e) {
                        is ApiException -> viewModel.errorMessages.onNext(e.description)
                        else -> {
                            if (e.message.toString().isNotBlank())
                                viewModel.errorMessages.onNext(e.message.toString())
                        }
                    }
                }

                is UnauthorizedException -> {
                    // Unauthorized failures only request a reload and emit no message.
                    AppSignals.instance.requestReload()
                }

                else -> {
                    // An ApiException supplies its description; any other exception emits its
                    // message only when that text is not blank.
                    when (e) {
                        is ApiException -> viewModel.errorMessages.onNext(e.description)
                        else -> {
                            if (e.message.toString().isNotBlank())
                                viewModel.errorMessages.onNext(e.message.toString())
                        }
                    }
                }
            }
        }
    }
}
