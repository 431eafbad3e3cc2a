/*
 * Declares the course calls for Retrofit as suspend functions: uploads of training, task, promote
 * and homework records, favourites, background sounds, evaluations and a teaching entity's best
 * EEG. Most paths are relative and resolve under the base URL's path. The two that start with a
 * slash resolve from the host's root instead.
 */
package app.course.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tech.velvivan.jalrivia.course.data.model.BackgroundSoundResponse
import tech.velvivan.jalrivia.course.data.model.BestEegResponse
import tech.velvivan.jalrivia.course.data.model.CourseEvaluationRecordResponse
import tech.velvivan.jalrivia.course.data.model.EvaluationRecordRequest
import tech.velvivan.jalrivia.course.data.model.FavouriteTrainingRequest
import tech.velvivan.jalrivia.course.data.model.FocusEvaluationRecordResponse
import tech.velvivan.jalrivia.course.data.model.FocusEvaluationResponse
import tech.velvivan.jalrivia.course.data.model.HomeworkRecordRequest
import tech.velvivan.jalrivia.course.data.model.HomeworkRecordResponse
import tech.velvivan.jalrivia.course.data.model.PromoteRecordRequest
import tech.velvivan.jalrivia.course.data.model.PromoteRecordResponse
import tech.velvivan.jalrivia.course.data.model.TaskRecordRequest
import tech.velvivan.jalrivia.course.data.model.TaskRecordResponse
import tech.velvivan.jalrivia.course.data.model.TrainingRecordRequest
import tech.velvivan.jalrivia.course.data.model.TrainingRecordResponse

interface CourseService {
    @POST("b/training/record/add")
    suspend fun uploadTrainingRecord(@Body request: TrainingRecordRequest): TrainingRecordResponse

    @POST("b/collection/add")
    suspend fun addFavourite(@Body request: FavouriteTrainingRequest)

    /**
     * A favourite is removed by its type and resourceId, both placed in the path, so a DELETE
     * needs no body.
     */
    @DELETE("b/collection/{type}/{resourceId}")
    suspend fun removeFavourite(@Path("type") type: Int, @Path("resourceId") resourceId: Long)

    /**
     * The leading slash drops the base URL's path, so this resolves from the host's root.
     */
    @GET("/b/course/background/sound/list")
    suspend fun fetchBackgroundSounds(): List<BackgroundSoundResponse>

    @POST("b/evaluation/record/submit")
    suspend fun submitCourseEvaluationRecord(@Body request: EvaluationRecordRequest): CourseEvaluationRecordResponse

    /**
     * This takes the same request as submitCourseEvaluationRecord but goes to another endpoint and
     * returns another response type.
     */
    @POST("evaluation/v1/record/submit")
    suspend fun submitFocusEvaluationRecord(@Body request: EvaluationRecordRequest): FocusEvaluationRecordResponse

    /**
     * The url argument fills the {sn} segment.
     */
    @GET("evaluation/v2/{sn}/items")
    suspend fun fetchFocusEvaluation(@Path("sn") url: String): FocusEvaluationResponse

    @GET("b/teaching/{entityId}/best/eeg")
    suspend fun fetchBestEeg(@Path("entityId") entityId: Long): BestEegResponse

    /**
     * Like fetchBackgroundSounds, this resolves from the host's root because of its leading slash.
     */
    @POST("/b/homework/record/add")
    suspend fun uploadTaskRecord(@Body request: TaskRecordRequest): TaskRecordResponse

    @POST("b/teaching/record/add")
    suspend fun uploadPromoteRecord(@Body request: PromoteRecordRequest): PromoteRecordResponse

    @POST("b/teaching/homework/record/add")
    suspend fun uploadHomeworkRecord(@Body request: HomeworkRecordRequest): HomeworkRecordResponse
}
