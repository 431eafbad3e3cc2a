/*
 * Loads the trainings of one category for the class in DataStore.lessonCache, then publishes the
 * group titles and the items of the selected group. With no cached lesson nothing is requested and
 * only loadingState is cleared. Errors are handled as in the favourites fetch.
 */
package app.training.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class TrainingListFetch(
    private val viewModel: TrainingCategoryViewModel,
    private val categoryId: Int
) {

    suspend fun fetch() {
        try {
            DataStore.lessonCache?.let {
                viewModel.repository.getTrainingList(it.currentClassId, categoryId).also { list ->
                    viewModel.trainingItems =
                        list.filter { it.groupName != null }
                    if (viewModel.trainingItems.isNotEmpty()) {
                        // groupBy keeps keys in first-appearance order, so titles follow that
                        // order; every kept item needs a non-null grouping, or the
                        // NullPointerException lands in the catch below.
                        viewModel.trainingItems.groupBy { it.grouping!! }.keys.toList().let { groupingIds ->
                            // one title per grouping, taken from its first item
                            val titles = groupingIds.map { id ->
                                viewModel.trainingItems.first { item ->
                                    item.grouping == id
                                }.groupName ?: ""
                            }
                            viewModel.filteredTrainingList.value = viewModel.trainingItems.filter {
                                // Filtering by name merges groups that share a title. For items
                                // A(2,"Legs"), B(1,"Arms"), C(2,"Legs"), titles are
                                // ["Legs","Arms"], and selectedIndex 1 yields [B].
                                it.groupName == titles[viewModel.selectedIndex]
                            }
                            viewModel.categoryTitles.value = titles
                        }
                    } else {
                        // When no item has a groupName, the whole list is shown ungrouped and the
                        // titles are cleared.
                        viewModel.filteredTrainingList.value = list
                        viewModel.categoryTitles.value = emptyList()
                    }
                }
            }
        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                is UnauthorizedException -> {
                    AppSignals.instance.requestReload()
                    return
                }
            }
            // blank messages are not reported
            if (e is ApiException) {
                viewModel.errorSubject.onNext(e.description)
            } else if (e.message.toString().isNotBlank()) {
                viewModel.errorSubject.onNext(e.message.toString())
            }
        } finally {
            viewModel.loadingState.value = false
        }

    }


}
