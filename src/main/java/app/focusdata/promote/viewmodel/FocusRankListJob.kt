/*
 * Suspend block that loads one page of the focus rank list for a class and stores it in
 * GrowthViewModel.growthList. Only connection and authorization failures get a response, which is
 * navigation. Any other exception is caught and dropped, leaving growthList unchanged.
 */
package app.focusdata.promote.viewmodel

import app.events.ErrorReporter
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FocusRankListJob(
    private val viewModel: GrowthViewModel,
    private val classId: Long,
    private val page: Int,
    private val pageSize: Int,
    private val forceReload: Boolean,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // page, pageSize and forceReload are fixed at construction and handed to the
            // repository as they are, so each page needs its own job.
            viewModel.growthList.value =
                viewModel.growthRepository.getFocusRankList(classId, page, pageSize, forceReload)
        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> {
                    ErrorReporter.navigateToNoInternetFragment()
                }
                is UnauthorizedException -> {
                    ErrorReporter.navigateToLogin()
                }
            }
        }
    }
}
