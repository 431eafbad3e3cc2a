/*
 * Holds the class-management screen state as LiveData plus an error stream. It loads grades on
 * creation, loads class and student lists on request, and runs add-class and move-student calls
 * through ClassRepository. Failures go through one routing pattern: a NoConnectionException fires
 * notifySessionChanged and posts a message, and an UnauthorizedException fires requestReload with
 * no message. Any other failure posts the ApiException description or a non-blank message to
 * errorMessages. The selected class ties the lists together: getClassInfo sets it from the class
 * id stored in DataStore.lessonCache, and getStudentInfo loads nothing until it is set.
 */
package classmanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.classmanagement.domain.ClassRepository
import app.classmanagement.model.ClassListType
import app.classmanagement.model.ClassModel
import app.classmanagement.model.GradeModel
import app.data.DataStore
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.classmanagement.data.models.AddClassRequest
import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel
import y0.l.a.g

class ClassManagementViewModel constructor(val classRepository: ClassRepository): ViewModel()  {

    /**
     * Filled once by the init coroutine; it stays empty if that fetch fails and is read as empty
     * until the fetch completes.
     */
    var gradeList: List<GradeModel> = listOf()

    var selectedStudent: StudentModel? = null
    val selectedClass = MutableLiveData<ClassModel>()
    val classList = MutableLiveData<List<ClassModel>>()
    val studentList = MutableLiveData<List<StudentModel>>()
    val isInitializing = MutableLiveData<Boolean?>(true)
    val isLoading = MutableLiveData(false)
    /**
     * A PublishSubject keeps no replay, so a message posted before an observer subscribes, such as
     * one from the init load, never reaches that observer.
     */
    val errorMessages = PublishSubject.create<String>()
    val displayMode = MutableLiveData(ClassListType.STUDENT_LIST)

    init {
        // Runs in viewModelScope, so the grade fetch is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                gradeList = classRepository.fetchGradeList()
            } catch (error: Exception) {
                when (error) {
                    is NoConnectionException -> {
                        AppSignals.instance.notifySessionChanged()
                        when (error) {else -> {
                            if (error is ApiException) {
                                errorMessages.onNext(error.description)
                            } else if (error.message.toString().isNotBlank()) {
                                errorMessages.onNext(error.message.toString())
                            }
                        }
                        }
                    }
                    is UnauthorizedException -> {
                        AppSignals.instance.requestReload()
                    }
                    else -> {
                        if (error is ApiException) {
                            errorMessages.onNext(error.description)
                        } else if (error.message.toString().isNotBlank()) {
                            errorMessages.onNext(error.message.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the add request and the optional lesson cache refresh both finish
     * without throwing. The refresh runs inside the try, so a failure there returns false even
     * though the class was already added.
     */
    suspend fun addClass(className: String, grade: Long): Boolean {
        return try {
            classRepository.addClass(AddClassRequest(className, grade))
            val session = DataStore.lessonCache
            session?.let{
                it.refresh()
            }
            true
        } catch (error: Exception) {
            g.b("addClass", error)
            when (error) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    when (error) {else -> {
                            if (error is ApiException) {
                                errorMessages.onNext(error.description)
                            } else if (error.message.toString().isNotBlank()) {
                                errorMessages.onNext(error.message.toString())
                            }
                        }
                        }
                    false
                }
                is UnauthorizedException -> {
                    AppSignals.instance.requestReload()
                    false
                }
                else -> {
                    if (error is ApiException) {
                        errorMessages.onNext(error.description)
                    } else if (error.message.toString().isNotBlank()) {
                        errorMessages.onNext(error.message.toString())
                    }
                    false
                }
            }
        }
    }

    /**
     * Posts e.message directly instead of looking up an ApiException description. A null message
     * posts nothing, but an empty one is still posted.
     */
    suspend fun changeStudentClass(sourceClassId:Long, targetClassId:Long): Boolean {
        return try {
            classRepository.changeStudentClass(sourceClassId,targetClassId)
            true
        } catch (e: Exception) {
            g.b("changeStudentClass", e)
            when (e) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    e.message?.let { errorMessages.onNext(it) }
                    false
                }
                is UnauthorizedException -> {
                    AppSignals.instance.requestReload()
                    false
                }
                else -> {
                    e.message?.let { errorMessages.onNext(it) }
                    false
                }
            }
        }
    }

    /**
     * Uses ClassModel equality, so passing a model equal to the current one changes neither the
     * LiveData nor the stored class id and name, and no observer fires. setValue must run on the
     * main thread.
     */
    fun saveSelectedClassInfo(classModel: ClassModel) {
        g.a("ClassManagementViewModel, saveSelectedClassInfo classModel = ${classModel}")
        g.a("ClassManagementViewModel, saveSelectedClassInfo selectedClass = ${selectedClass.value}")
        if(selectedClass.value!=classModel){
            selectedClass.setValue(classModel)
            DataStore.lessonCache?.let { session ->
                session.setCurrentClassId(classModel.classId)
                session.setCurrentClassName(classModel.className)
            }
        }
    }

    /**
     * Publishes the full list before choosing a selection. For example, with classes [3, 7]:
     * stored id 7 selects 7, stored id 9 falls back to 3 without writing 3 to the cache, and
     * stored -1 selects 3 and stores it. With no lesson cache the id is null, takes the else path
     * and selects the first class. An empty list leaves selectedClass unchanged for -1 but sets it
     * to null otherwise.
     */
    fun getClassInfo() {
        viewModelScope.launch {
            try {
                val timeStamp = DataStore.lessonCache?.getCurrentClassId()
                val classModels = classRepository.getClassList()
                classList.setValue(classModels)
                // -1 means no stored class: select and store the first one
                if(timeStamp==-1L){
                    classModels.firstOrNull()?.let { saveSelectedClassInfo(it) }
                }else{
                    selectedClass.setValue(
                        classModels.firstOrNull {
                            timeStamp == it.classId
                        } ?: classModels.firstOrNull()
                    )
                }
            } catch (error: Exception) {
                when (error) {
                    is NoConnectionException -> {
                        AppSignals.instance.notifySessionChanged()
                        when (error) {else -> {
                            if (error is ApiException) {
                                errorMessages.onNext(error.description)
                            } else if (error.message.toString().isNotBlank()) {
                                errorMessages.onNext(error.message.toString())
                            }
                        }
                        }
                    }
                    is UnauthorizedException -> {
                        AppSignals.instance.requestReload()
                    }
                    else -> {
                        if (error is ApiException) {
                            errorMessages.onNext(error.description)
                        } else if (error.message.toString().isNotBlank()) {
                            errorMessages.onNext(error.message.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads selectedClass when the coroutine starts. getClassInfo returns before its list request
     * finishes, so a call made right after it can still see the previous selection.
     */
    fun getStudentInfo() {
        viewModelScope.launch {
            try {
                // This local shadows the LiveData field; only its classId is used, and a null
                // selection ends the coroutine without a request.
                val selectedClass = selectedClass.value ?: return@launch
                val students = classRepository.getStudentList(selectedClass.classId)
                studentList.setValue(students)

            } catch (error: Exception) {
                when (error) {
                    is NoConnectionException -> {
                        AppSignals.instance.notifySessionChanged()
                        error.message?.let { errorMessages.onNext(it) }
                    }
                    is UnauthorizedException -> {
                        AppSignals.instance.requestReload()
                    }
                    else -> {
                        error.message?.let { errorMessages.onNext(it) }
                    }
                }
            }
        }
    }


}
