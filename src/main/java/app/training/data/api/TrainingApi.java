package app.training.data.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import tech.velvivan.jalrivia.training.data.model.FavouriteResponse;
import tech.velvivan.jalrivia.training.data.model.InnerTrainingInfo;
import tech.velvivan.jalrivia.training.data.model.OuterTrainingInfo;
import tech.velvivan.jalrivia.training.data.model.UnlockTrainingItemRequest;
import tech.velvivan.jalrivia.training.data.model.UnlockTrainingResponse;

/**
 * Suspend endpoints: the Continuation receives the result. Relative paths resolve under the
 * Retrofit base URL.
 */
public interface TrainingApi {
	@POST("b/course/resource/lock/add/del")
	Object unlockTrainingItem(@Body UnlockTrainingItemRequest unlockTrainingItemRequest, Continuation<? super List<UnlockTrainingResponse>> continuation);

	@GET("b/course/{id}")
	Object getCourseDetail(@Path("id") long trainingId, Continuation<? super InnerTrainingInfo> continuation);

	/**
	 * Page number and page size go into the path, not the query string.
	 */
	@GET("b/collection/{type}/list/{pageNo}/{pageSize}")
	Object getFavouriteList(@Path("type") int pageType, @Path("pageNo") int page, @Path("pageSize") int pageSize, Continuation<? super FavouriteResponse> continuation);

	/**
	 * Both filters are sent as query parameters on every call.
	 */
	@GET("b/course/list/with/status")
	Object getCoursesWithStatus(@Query("classId") long classId, @Query("subCategory") int subcategory, Continuation<? super List<OuterTrainingInfo>> continuation);
}
