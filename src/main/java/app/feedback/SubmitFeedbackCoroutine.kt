/*
 * Submits user feedback from FeedbackViewModel, with loadingState raised while the work runs. A
 * wrapper class lets callers start the call with a raw continuation.
 */
package app.feedback

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.network.error.ServerException
import app.client.course.preference.viewmodels.FeedbackViewModel
import app.util.log.Logger

/**
 * 先上传日志文件，再提交反馈文本，服务端的保存结果写入 uploadSuccess
 */
suspend fun FeedbackViewModel.submitFeedback(
    feedbackContent: String,
    userContact: String
) {
    loadingState.value = true
    // uploadLoggerFile runs before the try block, so its failures reach neither the catch nor the
    // finally; the names it returns are sent with the feedback.
    val loggerFileNames = uploadLoggerFile()
    try {
        val feedbackSaved = preferenceRepository.submitFeedback(
            feedbackContent, userContact,
            screenshotPaths,
            loggerFileNames
        )
        uploadSuccess.value = feedbackSaved
    } catch (e: Exception) {
        Logger.error(e, "FeedbackViewModel, submitFeedback")
        // Only a ServerException marks the upload as failed; other exceptions are logged and leave
        // uploadSuccess unchanged.
        if (e is ServerException) {
            uploadSuccess.value = false
        }
    } finally {
        loadingState.value = false
    }
}

/** [submitFeedback] in the form Java launches it: a coroutine block, given its completion. */
class SubmitFeedbackCoroutine(private val viewModel: FeedbackViewModel, private val feedbackContent: String, private val userContact: String,
                              completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The scope argument is unused; the call starts uninterceptedly on the given completion.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.submitFeedback(feedbackContent, userContact) }.startCoroutineUninterceptedOrReturn(completion)
}
