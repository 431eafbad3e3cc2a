/*
 * Declares three Retrofit endpoints for evaluation data as suspend-style methods: each takes a
 * Continuation and returns Object, which is how Kotlin suspend functions look from Java. Focus
 * items are fetched per sn path value, course items take no argument, and a new evaluatee is sent
 * as the request body.
 */
package app.evaluation.network;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import tech.velvivan.jalrivia.evaluation.data.model.AddEvaluateeRequest;
import tech.velvivan.jalrivia.evaluation.data.model.AddEvaluateeResponse;
import tech.velvivan.jalrivia.evaluation.data.model.CourseEvaluationResponse;
import tech.velvivan.jalrivia.evaluation.data.model.FocusEvaluationResponse;

public interface EvaluationApi {

    /**
     * Retrofit puts sn into the path and URL-encodes it, since the annotation does not mark it as
     * encoded.
     */
    @GET("evaluation/v2/{sn}/items")
    Object fetchItems(@Path("sn") String sn, Continuation<? super FocusEvaluationResponse> continuation);

    @GET("b/evaluation/item")
    Object fetchCourseItems(Continuation<? super CourseEvaluationResponse> continuation);

    @POST("evaluation/v1/user/add")
    Object addEvaluatee(@Body AddEvaluateeRequest addEvaluateeRequest, Continuation<? super AddEvaluateeResponse> continuation);
}
