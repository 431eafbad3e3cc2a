package app.feedback

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import preference.domain.model.AwardInfo

/** [AwardPoolViewModel.createOrder] in the form Java launches it: a suspend block, given its completion. */
class CreateOrderTask(private val viewModel: AwardPoolViewModel, private val award: AwardInfo, private val onSuccess: () -> Unit,
                      completion: Continuation<*>?) : (Continuation<Unit>) -> Any? {
    override fun invoke(completion: Continuation<Unit>): Any? =
        suspend { viewModel.createOrder(award, onSuccess) }.startCoroutineUninterceptedOrReturn(completion)
}

/** [AwardPoolViewModel.deleteAward] in the form Java launches it: a suspend block, given its completion. */
class DeleteAwardTask(private val viewModel: AwardPoolViewModel, private val award: AwardInfo, completion: Continuation<*>?) :
    (Continuation<Unit>) -> Any? {
    override fun invoke(completion: Continuation<Unit>): Any? =
        suspend { viewModel.deleteAward(award) }.startCoroutineUninterceptedOrReturn(completion)
}
