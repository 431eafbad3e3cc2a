/*
 * Runs the start on viewModelScope: it checks the cached lesson's user and headbands, then runs
 * the clear and add coroutines on entry and the item coroutine on starter, in that order.
 * entry.message is the only thing read between the add and the rest. All messages and errors of
 * both view models reach the page through the single toastMessage stream.
 */
package tech.velvivan.jalrivia.evaluation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DataStore
import app.evaluation.coroutines.AddEvaluationCoroutine
import app.evaluation.coroutines.ClearRecordCoroutine
import app.evaluation.coroutines.EvaluationResultViewModel
import app.evaluation.coroutines.FocusEvaluationViewModel
import app.evaluation.coroutines.ProcessEvaluationItemCoroutine
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationUserInfo
import tech.velvivan.jalrivia.evaluation.model.action.EvaluationAction
import tech.velvivan.jalrivia.full.R

/**
 * The evaluation page: START_SCAN evaluates the logged-in user, whose account is the evaluation
 * code, with the school's headbands. The old items and record are cleared, the user is added as
 * evaluatee (entry), the new serial's items are fetched (starter), and the first item opens.
 */
class EvaluationMainViewModel(
    private val entry: EvaluationResultViewModel,
    private val starter: FocusEvaluationViewModel
) : ViewModel() {
    val showLoading = MutableLiveData<Boolean>()
    val toastMessage: PublishSubject<String> = PublishSubject.create()

    init {
        // An error with no message is sent as an empty toast text.
        entry.errorSubject.subscribe { toastMessage.onNext(it.message.orEmpty()) }
        entry.messageSubject.subscribe(toastMessage::onNext)
        starter.messageSubject.subscribe(toastMessage::onNext)
    }

    fun requestAction(action: EvaluationAction) {
        if (action != EvaluationAction.START_SCAN) return
        viewModelScope.launch {
            val context = entry.repository.sharedPreferences.context
            // Set before the checks and cleared after every branch, so a failed check still hides
            // the loading.
            showLoading.value = true
            val session = DataStore.lessonCache
            val user = session?.userLiveData?.value
            when {
                user == null -> toastMessage.onNext(context.getString(R.string.evaluation_no_user))
                !session.hasHeadbandDevices() -> toastMessage.onNext(context.getString(R.string.evaluation_no_headband))
                else -> {
                    // Whole years between birth year and the current year, e.g. a birth year ten
                    // below the current one gives 10; no birth year gives 0.
                    val age = user.birthYear?.let { Calendar.getInstance().get(Calendar.YEAR) - it } ?: 0
                    // Cleared first so a message left from an earlier start can't pass the check
                    // below.
                    entry.message.value = null
                    ClearRecordCoroutine(entry).run()
                    // A missing name falls back to the username, and a missing gender to 0.
                    AddEvaluationCoroutine(entry, user.username, EvaluationUserInfo(user.name ?: user.username, user.username, user.gender ?: 0, age)).run()
                    // Only a message set during this add lets the items load and the page open.
                    if (entry.message.value != null) {
                        starter.repository.evaluationType = starter.evaluationType
                        ProcessEvaluationItemCoroutine(starter).run()
                        DataStore.deviceCache?.buildRoute()?.navigation()
                    }
                }
            }
            showLoading.value = false
        }
    }
}
