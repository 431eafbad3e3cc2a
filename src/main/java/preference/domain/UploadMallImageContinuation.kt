/*
 * Uploads a file as a multipart part named file under the mall category, with the content type
 * parsed from the given MIME type.
 */
package preference.domain

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传奖品图片
 */
class UploadMallImageContinuation(
    private val repository: AwardPoolRepository,
    private val mimeType: String,
    private val file: File,
) {
    suspend operator fun invoke() = with(mimeType.toMediaTypeOrNull()) {
        val body: RequestBody = file.asRequestBody(this)
        val mallImage: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, body)
        // An unparsable MIME type gives a null media type, so an empty content-type string is
        // sent.
        val contentType = this?.toString() ?: ""
        repository.apiService.uploadFile("mall", contentType, mallImage)
    }
}
