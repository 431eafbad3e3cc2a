/*
 * Declares the Retrofit endpoints for course data as suspend-style calls. Each method takes a
 * Kotlin Continuation as its last parameter and returns Object, so Kotlin callers invoke them as
 * suspend functions. Paths are relative to the base URL of the Retrofit instance, and placeholders
 * are filled from the @Path arguments.
 */
package app.course.api2;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import tech.velvivan.jalrivia.promote.data.model.CourseResponse;
import tech.velvivan.jalrivia.promote.data.model.GroupCourseInfo;
import tech.velvivan.jalrivia.promote.data.model.HistoryFocusResponse;
import tech.velvivan.jalrivia.promote.data.model.HomeworkResponse;

public interface CourseApi {
    @GET("b/teaching/{entityId}/best/last/record")
    Object getLastFocusRecord(@Path("entityId") long entityId, Continuation<? super HistoryFocusResponse> continuation);

    /**
     * type is boxed, so passing null leaves the query parameter out of the request.
     */
    @GET("teaching/plan/v2/category")
    Object getCategories(@Query("type") Integer type, Continuation<? super List<GroupCourseInfo>> continuation);

    /**
     * The request carries no day or id parameter.
     */
    @GET("teaching/plan/day/homework")
    Object getDayHomework(Continuation<? super HomeworkResponse> continuation);

    @GET("teaching/plan/{category}/list/with/completed/lock/status")
    Object getCompletedCourseList(@Path("category") int category, Continuation<? super List<CourseResponse>> continuation);

    @GET("teaching/plan/{id}")
    Object getCourse(@Path("id") long id, Continuation<? super CourseResponse> continuation);

}
