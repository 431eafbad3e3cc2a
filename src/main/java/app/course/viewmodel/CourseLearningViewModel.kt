package app.course.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.repository.CourseRepository
import app.learning.model.LearningDimension
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch

/**
 * The course evaluation's learning questionnaire (CourseLearningActivity): its questions by dimension, as the
 * backend gives them (CourseRepository.getCourseLearningQuestionList, see getCourseLearningList), whether they are
 * loading, and the message of a failed load.
 */
class CourseLearningViewModel(val repository: CourseRepository) : ViewModel() {

    /** True while the questions load. */
    val loading = MutableLiveData<Boolean>()

    /** The questions by dimension, in the order they are asked. */
    val items = MutableLiveData<List<LearningDimension>?>()

    /** The message of a failed load, shown as a toast. */
    val textSubject: PublishSubject<String> = PublishSubject.create()

    init {
        // The questions load as the view model is made.
        viewModelScope.launch { getCourseLearningList() }
    }
}
