/*
 * Holds a training category screen's state as LiveData and Rx subjects and starts repository calls
 * in viewModelScope. loadTrainingList hands list loading to FavouriteTrainingListFetch or
 * TrainingListFetch, which write back into trainingList, trainingItems, filteredTrainingList,
 * categoryTitles and errorSubject. getTrainingItem makes its own call and pushes the result to
 * trainingItemSubject. loadingState turns true before each request and false in that request's
 * finally block.
 */
package app.training.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.ApiException
import app.network.error.UnauthorizedException
import app.training.data.model.FavouriteModel
import app.training.data.model.InnerTrainingModel
import app.training.data.model.OuterTrainingModel
import training.domain.mapper.TrainingRepository
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch

class TrainingCategoryViewModel(
    val repository: TrainingRepository
) : ViewModel() {

    /**
     * Index into the group titles that TrainingListFetch uses to pick the items for
     * filteredTrainingList, so it must be below the title count when a grouped fetch runs.
     */
    @JvmField
    var selectedIndex = 0
    @JvmField
    val loadingState = MutableLiveData(false)
    @JvmField
    val trainingList = MutableLiveData<List<FavouriteModel>>()
    @JvmField
    val filteredTrainingList =
        MutableLiveData<List<OuterTrainingModel>>()
    @JvmField
    val trainingItemSubject: PublishSubject<InnerTrainingModel> = PublishSubject.create()
    @JvmField
    val categoryTitles = MutableLiveData<List<String>>()
    /**
     * As a PublishSubject it delivers each message only to subscribers present when it is emitted.
     */
    @JvmField
    val errorSubject = PublishSubject.create<String>()
    /**
     * Items with a non-null groupName from the last TrainingListFetch, kept as a plain field
     * rather than LiveData.
     */
    @JvmField
    var trainingItems = listOf<OuterTrainingModel>()

    fun loadTrainingList(categoryId: Int, favouritesEnabled: Boolean) {
        if (favouritesEnabled) {
            // Set before launching, so the flag is already true when the fetch's finally block
            // resets it.
            loadingState.value = true
            viewModelScope.launch {
                FavouriteTrainingListFetch(this@TrainingCategoryViewModel, categoryId).fetch()
            }
        } else {
            loadingState.value = true
            viewModelScope.launch {
                TrainingListFetch(this@TrainingCategoryViewModel, categoryId).fetch()
            }
        }

    }

    fun getTrainingItem(itemId: Long, level: Int) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                trainingItemSubject.onNext(repository.getInnerTrainingItem(itemId, level))
            } catch (e: Exception) {
                when (e) {
                    is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                    is UnauthorizedException -> {
                        AppSignals.instance.requestReload()
                        // Leaves the coroutine without reporting an error; the finally block still
                        // clears loadingState.
                        return@launch
                    }
                }
                // Non-API errors report message.toString(), which gives "null" when the exception
                // has no message.
                errorSubject.onNext(
                    when (e) {
                        is ServerException -> e.description
                        is ApiException -> e.description
                        else -> e.message.toString()
                    }
                )
            } finally {
                loadingState.value = false
            }
        }
    }
}
