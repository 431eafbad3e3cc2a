package preference.domain

import app.network.mapper.ErrorMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import preference.data.api.FeedbackApi
import tech.velvivan.jalrivia.preference.data.model.FeedbackRequest
import tech.velvivan.jalrivia.preference.data.model.VersionResponse
import java.io.File

/**
 * Repository for feedback submission, file uploads (logs, screenshots) and version checks.
 */
class PreferenceRepository(private val apiService: FeedbackApi) {

    /**
     * Submit user feedback with images and files.
     *
     * @return Boolean indicating success
     * @throws mapped error if operation fails
     */
    suspend fun submitFeedback(
        content: String,
        title: String,
        imageIds: List<String>,
        fileIds: List<String>
    ): Boolean {
        // Any exception, including network and HTTP errors, is rethrown as the error from
        // ErrorMapper, so callers never see the raw exception.
        return try {
            apiService.submitFeedback(
                FeedbackRequest(content, title, imageIds, fileIds)
            )
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    /**
     * Upload log file to server.
     *
     * @param file Log file to upload
     * @throws mapped error if operation fails
     */
    suspend fun uploadLoggerFile(file: File): String {
        return try {
            // "text/csv" always parses, so the subtype sent below is "csv" and the empty fallback
            // never applies here.
            val mediaType = "text/csv".toMediaTypeOrNull()
            val requestFile = file.asRequestBody(mediaType)
            // The multipart field is named "file"; screenshots use "picture" instead.
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

            apiService.uploadFile(
                position = "logs",
                suffix = mediaType?.subtype ?: "",
                part = body
            )
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    /**
     * Upload screenshot for feedback.
     *
     * @param file Screenshot file to upload
     * @param mimeType MIME type of the file
     * @throws mapped error if operation fails
     */
    suspend fun uploadScreenshot(file: File, mimeType: String): String {
        return try {
            // An unparseable mimeType gives null, and the part is then sent without a Content-Type
            // rather than failing.
            val mediaType = mimeType.toMediaTypeOrNull()
            val requestFile = file.asRequestBody(mediaType)
            val body = MultipartBody.Part.createFormData("picture", file.name, requestFile)

            apiService.uploadFeedbackPicture(body)
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    /**
     * Check for new application version.
     *
     * @param filename Suffix of the changelog file name
     * @return Version response with update information
     * @throws mapped error if operation fails
     */
    suspend fun checkNewVersion(filename: String): VersionResponse {
        return try {
            // The suffix is inserted unescaped, so "en" requests changelog_en.json.
            val url = "https://resources.example/ToB/Android/update/changelog_$filename.json"
            apiService.getAppVersion(url)
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }
}
