/*
 * Adds a given number of students to the cached lesson's class as an extension on
 * AddStudentViewModel. It reports through the same subjects and LiveData, with the same exception
 * handling, as addOneStudent. It also wraps that suspend call in a function object taking a scope
 * and a continuation, the runtime shape of a suspend block with a CoroutineScope receiver.
 */
package classmanagement.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal suspend fun AddStudentViewModel.addStudents(numbers: Int) {
    try {
        DataStore.lessonCache?.let {
            classRepository.addStudents(it.currentClassId, numbers)
            if (notifyOnSuccess) {
                successEvents.onNext(true)
            }
            finished.value = true
        }
    } catch (e: Exception) {
        when (e) {
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                e.message?.let { message ->
                    errorMessages.onNext(message)
                }
            }
            is UnauthorizedException -> {
                AppSignals.instance.requestReload()
            }
            else -> {
                e.message?.let { message ->
                    errorMessages.onNext(message)
                }
            }
        }
    } finally {
        // This path emits loadingState false here but never emits true itself.
        loadingState.onNext(false)
    }
}

/** [addStudents] in the form Java launches it: a coroutine block, given its completion. */
class AddStudentsCoroutine(private val viewModel: AddStudentViewModel, private val numbers: Int, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The scope argument is unused. The block starts on the calling thread without a dispatcher,
     * and the return is COROUTINE_SUSPENDED if it suspended, otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.addStudents(numbers) }.startCoroutineUninterceptedOrReturn(completion)
}
