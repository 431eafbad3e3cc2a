/*
 * Holds the data a growth profile screen observes and loads the profile for a class on request.
 * getGrowthProfile starts a coroutine in viewModelScope, so the load is cancelled when the view
 * model is cleared. It writes either the result or null to profileLiveData. Only profileLiveData
 * is written here, while the other LiveData fields and requestCount are exposed for callers to
 * use.
 */
package app.focusdata.promote.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ErrorReporter
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.course.repository2.GrowthRepository
import app.focus.course.focusdata.domain.error.NoDataException
import app.model.GrowthProfile
import app.model.GrowthRankModel
import kotlinx.coroutines.launch

class GrowthProfileViewModel(private val repository: GrowthRepository) : ViewModel() {
    @JvmField val profileLiveData = MutableLiveData<GrowthProfile?>()
    @JvmField val itemsLiveData = MutableLiveData<List<GrowthRankModel>>()
    @JvmField val idLiveData = MutableLiveData<Long>()
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField val titleLiveData = MutableLiveData<Pair<String, String>>()
    @JvmField var requestCount = 0

    fun getGrowthProfile(classId: Long, forceRefresh: Boolean) {
        viewModelScope.launch {
            try {
                // forceRefresh is handed to the repository unchanged, and the result replaces
                // whatever profile was posted before.
                profileLiveData.value = repository.getGrowthProfile(classId, forceRefresh)
            } catch (e: Exception) {
                when (e) {
                    is NoConnectionException -> {
                        ErrorReporter.navigateToNoInternetFragment()
                        if (e is NoDataException) {
                            profileLiveData.value = null
                        }
                    }
                    is UnauthorizedException -> {
                        ErrorReporter.navigateToLogin()
                    }
                    else -> {
                        // A NoDataException clears the profile to null, replacing any profile
                        // shown earlier, while other failures leave the previous value in place.
                        if (e is NoDataException) {
                            profileLiveData.value = null
                        }
                    }
                }
            }
        }
    }
}
