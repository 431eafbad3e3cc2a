/*
 * Declares feedback submission, picture and file upload, and a version lookup as suspend Retrofit
 * calls. Unlike AwardApi's paths, these have no leading slash, so Retrofit appends them to the
 * base URL's path. getAppVersion has no fixed path, because @Url takes the whole or relative
 * address from the caller.
 */
package preference.data.api

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url
import tech.velvivan.jalrivia.preference.data.model.FeedbackRequest
import tech.velvivan.jalrivia.preference.data.model.VersionResponse

/** Feedback, file upload and the app version's changelog; its methods are Kotlin suspend functions. */
interface FeedbackApi {
    @Multipart
    @POST("b/feedback/picture/upload")
    suspend fun uploadFeedbackPicture(@Part part: MultipartBody.Part): String

    @Multipart
    @POST("b/file/upload/{position}/{suffix}")
    suspend fun uploadFile(@Path("position") position: String, @Path("suffix") suffix: String, @Part part: MultipartBody.Part): String

    @POST("b/feedback/submit")
    suspend fun submitFeedback(@Body body: FeedbackRequest): Boolean

    @GET
    suspend fun getAppVersion(@Url url: String): VersionResponse
}
