/*
 * Fetches the raw response body from whatever address the caller passes.
 */
package app.course.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface DynamicUrlService {
    @GET
    suspend fun fetchByUrl(@Url url: String): ResponseBody
}
