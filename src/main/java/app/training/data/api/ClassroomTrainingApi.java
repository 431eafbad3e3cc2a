package app.training.data.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

import java.util.List;

import tech.velvivan.jalrivia.training.data.model.PreClassTrainingResponse;
import tech.velvivan.jalrivia.training.data.model.TrainingCategoryInfo;

public interface ClassroomTrainingApi {
	/**
	 * The leading slash makes Retrofit resolve this from the host root, dropping any path on the
	 * base URL.
	 */
	@GET("/b/classroom/train/course/2")
	Object getPreClassTraining(Continuation<? super PreClassTrainingResponse> continuation);

	@GET("b/course/category")
	Object getTrainingCategories(Continuation<? super List<TrainingCategoryInfo>> continuation);
}
