/*
 * Adds students to the cached lesson's class and reports the outcome through Rx subjects and
 * LiveData. addOneStudent emits loadingState true, launches in viewModelScope and calls the
 * repository. On success it may emit successEvents and sets finished. Failures are sorted by
 * exception type into app signals and error messages. loadingState false ends every launched run.
 */
package classmanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classmanagement.domain.ClassRepository
import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch

class AddStudentViewModel(internal val classRepository: ClassRepository) : ViewModel() {

    /**
     * Defaults to false, so successEvents stays silent unless a caller sets this before adding.
     */
    var notifyOnSuccess = false
    val errorMessages: PublishSubject<String> = PublishSubject.create()
    val loadingState: PublishSubject<Boolean> = PublishSubject.create()


    val finished = MutableLiveData(false)
    val successEvents: PublishSubject<Boolean> = PublishSubject.create()

    fun addOneStudent(name: String, sn: String?) {
        loadingState.onNext(true)
        viewModelScope.launch {
            try {
                // With no cached lesson nothing is added, finished stays false and only the
                // loading state is reset.
                DataStore.lessonCache?.let {
                    classRepository.addOneStudent(it.currentClassId, name, sn)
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
                        // This case emits no error message, only the reload request; the other
                        // branches emit e.message only when it is non-null.
                        AppSignals.instance.requestReload()
                    }
                    else -> {
                        e.message?.let { message ->
                            errorMessages.onNext(message)
                        }
                    }
                }
            } finally {
                loadingState.onNext(false)
            }
        }
    }

}
