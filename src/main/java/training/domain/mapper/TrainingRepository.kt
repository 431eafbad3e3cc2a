/*
 * Fetches training data from two API services and turns each response into a domain model through
 * mapping extension functions. Each suspend method makes one API call, maps the result and returns
 * it. Any exception is rethrown as whatever toWorkoutError (the import alias of
 * toNetworkException) returns. The class holds no state beyond the two injected services, so calls
 * need no fixed order.
 */
package training.domain.mapper

import app.network.mapper.toNetworkException as toWorkoutError
import app.training.data.api.ClassroomTrainingApi
import app.training.data.api.TrainingApi
import app.training.data.model.FavouriteModel
import app.training.data.model.InnerTrainingModel
import app.training.data.model.PreClassTraining
import app.training.data.model.TrainingCategoryModel
import tech.velvivan.jalrivia.training.mapToFavouriteModelList
import tech.velvivan.jalrivia.training.mapToInnerTrainingModel
import tech.velvivan.jalrivia.training.mapToPreClassTrainingList
import tech.velvivan.jalrivia.training.mapToTrainingCategoryModel
import tech.velvivan.jalrivia.training.mapToTrainingTabList
import tech.velvivan.jalrivia.training.data.model.UnlockTrainingResponse
import tech.velvivan.jalrivia.training.data.model.UnlockTrainingItemRequest
import app.training.data.model.OuterTrainingModel

/**
 * The class-detail data comes from trainingCacheApiService, and favourites, course detail, course
 * status and unlocking use trainingApiService.
 */
class TrainingRepository(
    private val trainingApiService: TrainingApi,
    private val trainingCacheApiService: ClassroomTrainingApi
) {

    suspend fun getPreClassTrainingList(): PreClassTraining {
        return try {
            val response = trainingCacheApiService.getPreClassTraining()
            // The arguments are positional, so the relax list goes first and the focus list
            // second. Swapping them would mix up the two groups.
            PreClassTraining(
                response.relaxList.mapToPreClassTrainingList(),
                response.focusList.mapToPreClassTrainingList()
            )
        } catch (e: Exception) {
            // Failures from the call and from mapping are both converted here.
            throw e.toWorkoutError()
        }
    }

    suspend fun getFavouriteTrainingList(level: Int, page: Int, pageSize: Int): List<FavouriteModel> {
        return try {
            trainingApiService.getFavouriteList(level, page, pageSize).mapToFavouriteModelList()
        } catch (e : Exception) {
            throw e.toWorkoutError()
        }
    }

    suspend fun getInnerTrainingItem(courseId: Long, date: Int): InnerTrainingModel {
        return try {
            // The date is not sent to the API. It is only passed to the mapper along with the
            // course detail.
            trainingApiService.getCourseDetail(courseId).mapToInnerTrainingModel(date)
        } catch (e : Exception) {
            throw e.toWorkoutError()
        }
    }

    suspend fun getTrainingCategoryList(): List<TrainingCategoryModel> {
        return try {
            trainingCacheApiService.getTrainingCategories().mapToTrainingCategoryModel()
        } catch (e: Exception) {
            throw e.toWorkoutError()
        }
    }

    /**
     * The course id and level are forwarded to the status endpoint, and the response is mapped
     * into tab entries.
     */
    suspend fun getTrainingList(courseId: Long, level: Int): List<OuterTrainingModel> {
        return try {
            trainingApiService.getCoursesWithStatus(courseId, level).mapToTrainingTabList()
        } catch (e : Exception) {
            throw e.toWorkoutError()
        }
    }

    suspend fun unlockTrainingItem(itemId: Long, toBeUnlocked: LongArray, extraIds: LongArray): List<UnlockTrainingResponse> {
        return try {
            val request = UnlockTrainingItemRequest(itemId, toBeUnlocked, extraIds)
            // The API result is returned unmapped, unlike every other method here.
            trainingApiService.unlockTrainingItem(request)
        } catch (e: Exception) {
            throw e.toWorkoutError()
        }
    }

}
