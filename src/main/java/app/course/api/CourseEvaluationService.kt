/*
 * Retrofit suspend call that fetches the course evaluation's item.
 */
package app.course.api

import retrofit2.http.GET
import tech.velvivan.jalrivia.course.data.model.CourseEvaluationResponse

interface CourseEvaluationService {
    @GET("b/evaluation/item")
    suspend fun fetchCourseEvaluationItem(): CourseEvaluationResponse
}
