/*
 * Fetches course data from CourseApi and maps it into app models. Each method suspends on exactly
 * one API call and converts the response through CourseMapperKt, or through a direct constructor
 * for focus history. Any Exception thrown by the call or by the mapping is passed to
 * ErrorMapper.map, and its result is rethrown. The class holds no state besides apiService, so its
 * calls are independent and can run in any order.
 */
package promote.domain

import app.network.mapper.ErrorMapper
import app.data.model.GroupCourseModel
import app.data.model.HistoryFocusModel
import app.course.api2.CourseApi
import app.course.model.InnerCourseModel
import app.course.model.OuterCourseModel
import tech.velvivan.jalrivia.promote.data.model.CourseResponse
import tech.velvivan.jalrivia.promote.data.model.GroupCourseInfo
import tech.velvivan.jalrivia.promote.data.model.HistoryFocusResponse
import tech.velvivan.jalrivia.promote.data.model.HomeworkResponse
import app.course.CourseMapperKt
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PromoteRepository(private val apiService: CourseApi) {
    suspend fun fetchGroupCourseList(): List<GroupCourseModel>? {
        try {
            // The API's suspend method is invoked with this coroutine's own continuation. The
            // value therefore either comes back at once or is delivered when the coroutine
            // resumes.
            val response = suspendCoroutineUninterceptedOrReturn<List<GroupCourseInfo>> { apiService.getCategories(null, it) }
            // The return type is nullable, but here the mapper's result is passed straight
            // through.
            return CourseMapperKt.toGroupCourseModels(response)
        } catch (e: Exception) {
            // Catching Exception also covers errors raised while mapping, not only network
            // failures.
            throw ErrorMapper.map(e)
        }
    }

    suspend fun fetchHomeworkInfo(): Pair<String, InnerCourseModel> {
        try {
            val courseEntity = suspendCoroutineUninterceptedOrReturn<HomeworkResponse> { apiService.getDayHomework(it) }
            val homeworkCourseModel = CourseMapperKt.toHomeworkCourseInfo(courseEntity)
            // A missing day becomes an empty string, so callers always receive a non-null first
            // element.
            return Pair(courseEntity.day ?: "", homeworkCourseModel)
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun fetchPromoteCourse(courseId: Long): InnerCourseModel {
        try {
            val promoteCourse = suspendCoroutineUninterceptedOrReturn<CourseResponse> { apiService.getCourse(courseId, it) }
            return CourseMapperKt.toInnerCourseInfo(promoteCourse)
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun fetchPromoteCourseList(categoryId: Int): List<OuterCourseModel> {
        try {
            val courseList = suspendCoroutineUninterceptedOrReturn<List<CourseResponse>> { apiService.getCompletedCourseList(categoryId, it) }
            return CourseMapperKt.toOuterCourseModels(courseList)
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun fetchHistoryFocus(categoryId: Long): HistoryFocusModel {
        try {
            // The response fields best, last, count and relax go into HistoryFocusModel
            // positionally, so their order must match its constructor.
            return suspendCoroutineUninterceptedOrReturn<HistoryFocusResponse> { apiService.getLastFocusRecord(categoryId, it) }.run {
                HistoryFocusModel(
                    best,
                    last,
                    count,
                    relax
                )
            }
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }
}
