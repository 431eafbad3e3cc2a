/*
 * Retrofit suspend endpoints for classroom training: the pre-class training and the list of
 * training categories.
 */
package app.training.data.api

import retrofit2.http.GET
import tech.velvivan.jalrivia.training.data.model.PreClassTrainingResponse
import tech.velvivan.jalrivia.training.data.model.TrainingCategoryInfo

interface ClassroomTrainingApi {
    /**
     * The leading slash resolves this path from the host's root, dropping any path in the base
     * URL; the next endpoint's path keeps it.
     */
    @GET("/b/classroom/train/course/2")
    suspend fun getPreClassTraining(): PreClassTrainingResponse

    @GET("b/course/category")
    suspend fun getTrainingCategories(): List<TrainingCategoryInfo>
}
