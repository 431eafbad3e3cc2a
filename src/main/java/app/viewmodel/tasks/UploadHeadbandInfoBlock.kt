package app.viewmodel.tasks

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine DownloadObserver starts on each change of the headband's connection: it uploads
 * the headband's info.
 */
class UploadHeadbandInfoBlock(private val viewModel: DownloadViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { UploadHeadbandInfo(viewModel)() }.startCoroutineUninterceptedOrReturn(completion)
}
