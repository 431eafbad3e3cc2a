/*
 * Retrofit suspend calls for resources, device upload and a speech token.
 */
package app.course.api3

import retrofit2.http.GET
import retrofit2.http.POST
import tech.velvivan.jalrivia.data.model.AliyunToken
import tech.velvivan.jalrivia.data.model.ResourceResponse

interface CourseApi {
    /**
     * The category query is fixed in the path, so every call asks for the same category.
     */
    @GET("b/course/resource/list?category=6")
    suspend fun fetchResourceList(): List<ResourceResponse>

    @POST("user/device/upload")
    suspend fun uploadDevice(): Boolean

    @GET("ali/tts/token")
    suspend fun fetchAliyunToken(): AliyunToken
}
