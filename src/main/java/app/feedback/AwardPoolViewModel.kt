/*
 * Drives an award pool screen backed by two paged lists, awards and coin-consume messages. Each
 * list is rebuilt whenever its trigger LiveData is set. A private launch helper runs repository
 * calls in viewModelScope, toggles a loading flag and routes failures to AppSignals or
 * errorMessage. Actions such as refresh, confirmConsume, createOrder and deleteAward reset those
 * triggers after a write succeeds. DataStore.lessonCache supplies the class id, and when it is
 * missing most calls stop early without contacting the repository.
 */
package app.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import preference.domain.AwardPoolRepository
import preference.domain.CoinConsumeStatContinuation
import preference.domain.CreateOrderContinuation
import preference.domain.DeleteAwardContinuation
import preference.domain.FetchMessageSquareListContinuation
import preference.domain.FetchMyConsumeListContinuation
import preference.domain.FetchWaitCloseListContinuation
import preference.domain.UpdateConsumeStateContinuation
import preference.domain.model.AwardInfo
import preference.domain.model.CoinConsume
import preference.domain.model.CoinConsumeStat
import preference.domain.model.MessageTab
import tech.velvivan.jalrivia.preference.data.model.CreateOrderRequest

class AwardPoolViewModel(internal val repository: AwardPoolRepository) : ViewModel() {

    // ── Availability ────────────────────────────────────────────────────────

    val isEnabled: Boolean = DataStore.lessonCache?.isTeacher() == true

    // ── Award list ──────────────────────────────────────────────────────────

    val loadingState = MutableLiveData<Boolean>()

    /**
     * Carries no data; setting any value, null included, makes awardList build a fresh paged list.
     */
    internal val refreshTrigger = MutableLiveData<Unit?>()

    /**
     * switchMap drops the previous PagedList and its factory, so every trigger restarts loading
     * from key 1.
     */
    val awardList: LiveData<PagedList<AwardInfo>> = Transformations.switchMap(refreshTrigger) {
        val factory = ItemDataSourceFactory(this)
        // Setting the initial hint to 20 overrides the library default of three page sizes, so the
        // first request asks for the same 20 items as later pages.
        val config = PagedList.Config.Builder().setPageSize(20).setInitialLoadSizeHint(20).build()
        LivePagedListBuilder(factory, config)
            .setInitialLoadKey(1)
            .setBoundaryCallback(ItemBoundaryCallback(this))
            .build()
    }

    // ── Coin counts ─────────────────────────────────────────────────────────

    val coinCounts = MutableLiveData<CoinConsumeStat>()

    // ── Message list ────────────────────────────────────────────────────────

    val consumeLoading = MutableLiveData<Boolean>()
    val createOrderLoading = MutableLiveData<Boolean>()
    val deleteLoading = MutableLiveData<Boolean>()

    /**
     * Reassigning the current tab still emits, which is how the message list is reloaded without
     * switching tabs.
     */
    val messageTab = MutableLiveData(MessageTab.ALL)

    /**
     * The tab is not passed to the factory; fetchConsumeMessages reads messageTab itself when each
     * page is requested.
     */
    val consumeMessages: LiveData<PagedList<CoinConsume>> = Transformations.switchMap(messageTab) {
        val factory = SecondDataSourceFactory(this)
        val config = PagedList.Config.Builder().setPageSize(20).setInitialLoadSizeHint(20).build()
        LivePagedListBuilder(factory, config)
            .setInitialLoadKey(1)
            .setBoundaryCallback(SecondBoundaryCallback(this))
            .build()
    }

    // ── Award loading and errors ────────────────────────────────────────────

    val awardLoading = MutableLiveData<Boolean>()
    val awardListData = MutableLiveData<List<AwardInfo>>()
    val errorMessage = MutableLiveData<String>()

    // ── Coroutine helper ────────────────────────────────────────────────────

    private fun launch(
        loading: MutableLiveData<Boolean>? = awardLoading,
        showError: Boolean = true,
        block: suspend () -> Unit
    ) {
        // Runs in viewModelScope, so work is cancelled when the view model is cleared; a null
        // loading skips the flag entirely.
        viewModelScope.launch {
            loading?.value = true
            try {
                block()
            } catch (ex: Exception) {
                // Only ServerException text can ever reach errorMessage, and only when showError
                // is true; other errors are handled silently.
                val hasMessage = ex is ServerException
                when (ex) {
                    is NoConnectionException -> {
                        AppSignals.instance.notifySessionChanged()
                        if (hasMessage) ex.message?.takeIf { showError }?.let { errorMessage.value = it }
                    }
                    is UnauthorizedException -> AppSignals.instance.requestReload()
                    else -> if (hasMessage) ex.message?.takeIf { showError }?.let { errorMessage.value = it }
                }
            } finally {
                // Clears the flag on success, failure or cancellation alike, so a spinner never
                // stays on.
                loading?.value = false
            }
        }
    }

    // ── Public actions ──────────────────────────────────────────────────────

    /** Reloads the coin counts (unless [isEnabled]), the award list and the message list. */
    fun refresh() {
        if (!isEnabled) {
            // Runs alongside the list reloads below with no loading flag, so coin counts may
            // arrive before or after the lists.
            launch(loading = null) { fetchCoinCounts() }
        }
        refreshTrigger.value = null
        messageTab.value = messageTab.value ?: MessageTab.ALL
    }

    /**
     * onSuccess runs only if the update call returns without throwing; if no lesson is cached it
     * never runs, though awardLoading still toggles.
     */
    fun confirmConsume(consume: CoinConsume, consumed: Boolean, onSuccess: () -> Unit) {
        launch {
            val time = DataStore.lessonCache?.getCurrentClassId() ?: return@launch
            UpdateConsumeStateContinuation(repository, time, consume.orderId, consumed)()
            // A consumed order reloads only the message list; a rejected one runs the full
            // refresh, including coin counts when isEnabled is false.
            if (consumed) messageTab.value = messageTab.value ?: MessageTab.ALL else refresh()
            onSuccess()
        }
    }

    // ── Fetch with result callbacks ─────────────────────────────────────────

    fun fetchAwardList(pageNum: Int, pageSize: Int, onResult: (List<AwardInfo>) -> Unit) {
        launch {
            val cache = DataStore.lessonCache ?: return@launch
            val result = repository.fetchAwardList(cache.getCurrentClassId(), pageNum = pageNum, pageSize = pageSize)
            // The caller gets the page before awardListData is updated with the same list.
            onResult(result)
            awardListData.value = result
        }
    }

    fun fetchConsumeMessages(pageNum: Int, pageSize: Int, onResult: (List<CoinConsume>) -> Unit) {
        // Read before launching, so the page matches the tab selected at request time even if it
        // changes while loading.
        val tab = messageTab.value ?: MessageTab.ALL
        launch(loading = consumeLoading) {
            val result: List<CoinConsume> = when (tab) {
                MessageTab.ALL -> FetchMessageSquareListContinuation(repository, pageNum, pageSize)()
                MessageTab.STUDENT -> FetchMyConsumeListContinuation(repository, pageNum, pageSize)()
                MessageTab.WAIT_CONFIRM -> {
                    // Without a cached lesson there is nothing pending; report an empty page.
                    val time = DataStore.lessonCache?.getCurrentClassId()
                    if (time == null) emptyList()
                    else FetchWaitCloseListContinuation(repository, time, pageNum, pageSize)()
                }
            }
            onResult(result)
        }
    }

    // ── Coin counts ─────────────────────────────────────────────────────────

    private suspend fun fetchCoinCounts() {
        val result = CoinConsumeStatContinuation(repository)()
        coinCounts.value = result
    }

    // ── Order creation ──────────────────────────────────────────────────────

    suspend fun createOrder(award: AwardInfo, onSuccess: () -> Unit) {
        // Unlike the actions above, this runs in the caller's coroutine with no loading flag or
        // error handling, so repository exceptions reach the caller.
        val time = DataStore.lessonCache?.getCurrentClassId() ?: return
        CreateOrderContinuation(repository, CreateOrderRequest(time, award.id))()
        // refresh only launches coroutines and returns at once, so onSuccess runs before the
        // reloaded data arrives.
        refresh()
        onSuccess()
    }

    // ── Delete ──────────────────────────────────────────────────────────────

    suspend fun deleteAward(award: AwardInfo) {
        val result = DeleteAwardContinuation(repository, award.id)()
        // Only the award list reloads, and only when the repository reports true.
        if (result) refreshTrigger.value = null
    }

    companion object {
        /**
         * [launch] as Java calls it (its $default form): MASK bit 1 takes the default loading flag, bit 2 the default
         * showError; BLOCK is a suspend block in its compiled form.
         */
        @JvmStatic
        fun launch(viewModel: AwardPoolViewModel, loading: MutableLiveData<Boolean>?, showError: Boolean,
                   block: (Continuation<Unit>) -> Any?, mask: Int) {
            // For example, mask 1 uses awardLoading with the given showError, mask 2 keeps the
            // given loading but forces showError true, and mask 3 takes both defaults.
            viewModel.launch(if (mask and 1 != 0) viewModel.awardLoading else loading, if (mask and 2 != 0) true else showError) {
                // Hands the current continuation to block; if block returns COROUTINE_SUSPENDED
                // the coroutine waits for block to resume it, otherwise that return value
                // completes it at once.
                suspendCoroutineUninterceptedOrReturn<Unit> { block(it) }
            }
        }
    }
}
