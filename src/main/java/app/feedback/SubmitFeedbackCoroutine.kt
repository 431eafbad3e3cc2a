package app.feedback

import app.network.error.ServerException
import common.logging.core.Logger

/**
 * 先上传日志文件，再提交反馈文本，服务端的保存结果写入 uploadSuccess
 */
suspend fun FeedbackViewModel.submitFeedback(
    feedbackContent: String,
    userContact: String
) {
    loadingState.value = true
    val loggerFileNames = uploadLoggerFile()
    try {
        val feedbackSaved = repository.submitFeedback(
            feedbackContent, userContact,
            allScreenshots,
            loggerFileNames
        )
        uploadSuccess.value = feedbackSaved
    } catch (e: Exception) {
        Logger.error(e, "FeedbackViewModel, submitFeedback")
        // Only server errors set false; other failures leave uploadSuccess unchanged.
        if (e is ServerException) {
            uploadSuccess.value = false
        }
    } finally {
        // Cleared whether the submit succeeds or fails.
        loadingState.value = false
    }
}
