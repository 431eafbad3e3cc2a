package app.poem.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.course.repository.CourseRepository
import app.course.viewmodel.BaseFavouriteViewModel
import app.learning.model.PoemModel
import kotlinx.coroutines.launch
import zenrinex.poem.resource.PoemZenrinexResourceCoroutine

/**
 * The poem Schulte game's view model: [options] is the poem of the course's courseware (its docUrl), [favourite]
 * is true while it loads; the favourite toggle is the base's.
 */
class PoemZenrinexViewModel(repository: CourseRepository) : BaseFavouriteViewModel(repository) {
    val favourite = MutableLiveData<Boolean>()
    val options = MutableLiveData<PoemModel?>()

    fun fetchPoem() {
        viewModelScope.launch { PoemZenrinexResourceCoroutine(this@PoemZenrinexViewModel)() }
    }
}
