package app.poem.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.course.repository.CourseRepository
import app.course.viewmodel.BaseFavouriteViewModel
import app.learning.model.WordModel
import kotlinx.coroutines.launch

/**
 * The finger spelling game's view model: [poem] holds the words of the course's courseware (its docUrl),
 * [favourite] is true while they load; the favourite toggle is the base's.
 */
class FingerSpellingViewModel(repository: CourseRepository) : BaseFavouriteViewModel(repository) {
    val favourite = MutableLiveData<Boolean>()
    val poem = MutableLiveData<WordModel?>()

    fun fetchWords() {
        viewModelScope.launch { FingerSpellingResourceCoroutine(this@FingerSpellingViewModel)() }
    }
}
