/*
 * Retrofit suspend endpoints for courses: unlocking course items, one course's detail, a page of
 * favourites and a class's courses with their status. Each call suspends until the response body
 * is parsed, and throws if the request fails or the status is not a success.
 */
package app.training.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tech.velvivan.jalrivia.training.data.model.FavouriteResponse
import tech.velvivan.jalrivia.training.data.model.InnerTrainingInfo
import tech.velvivan.jalrivia.training.data.model.OuterTrainingInfo
import tech.velvivan.jalrivia.training.data.model.UnlockTrainingItemRequest
import tech.velvivan.jalrivia.training.data.model.UnlockTrainingResponse

/**
 * Suspend endpoints. Relative paths resolve under the Retrofit base URL.
 */
interface TrainingApi {
    /**
     * The request object is sent as the body, encoded by the Retrofit converter.
     */
    @POST("b/course/resource/lock/add/del")
    suspend fun unlockTrainingItem(@Body unlockTrainingItemRequest: UnlockTrainingItemRequest): List<UnlockTrainingResponse>

    /**
     * trainingId fills {id}; for example, 42 requests b/course/42.
     */
    @GET("b/course/{id}")
    suspend fun getCourseDetail(@Path("id") trainingId: Long): InnerTrainingInfo

    /**
     * Each path segment comes from an argument; for example, type 1, page 2 and size 20 request
     * b/collection/1/list/2/20.
     */
    @GET("b/collection/{type}/list/{pageNo}/{pageSize}")
    suspend fun getFavouriteList(@Path("type") pageType: Int, @Path("pageNo") page: Int, @Path("pageSize") pageSize: Int): FavouriteResponse

    /**
     * Both values go in the query string; for example, class 5 and subcategory 3 give
     * ?classId=5&subCategory=3.
     */
    @GET("b/course/list/with/status")
    suspend fun getCoursesWithStatus(@Query("classId") classId: Long, @Query("subCategory") subcategory: Int): List<OuterTrainingInfo>
}
