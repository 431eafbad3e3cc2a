package promote.domain

import app.network.mapper.ErrorMapper
import app.data.model.GroupCourseModel
import app.data.model.HistoryFocusModel
import app.course.api2.CourseApi
import app.course.model.InnerCourseModel
import app.course.model.OuterCourseModel
import app.core.feature.promote.toGroupCourseModels
import app.core.feature.promote.toHomeworkCourseInfo
import app.core.feature.promote.toInnerCourseInfo
import app.core.feature.promote.toOuterCourseModels

/**
 * Every method catches any exception from the API call or the model conversion and rethrows the
 * result of ErrorMapper.map, so callers only see mapped errors.
 */
class PromoteRepository(private val apiService: CourseApi) {
    suspend fun getGroupCourseList(): List<GroupCourseModel>? {
        try {
            val response = apiService.getCategories(null)
            return response.toGroupCourseModels()
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    /**
     * The pair holds the day first and the homework course second. A null day becomes an empty
     * string.
     */
    suspend fun getHomeworkInfoFromCloud(): Pair<String, InnerCourseModel> {
        try {
            val courseEntity = apiService.getDayHomework()
            val homeworkCourseModel = courseEntity.toHomeworkCourseInfo()
            return Pair(courseEntity.day ?: "", homeworkCourseModel)
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun getPromoteCourseByCourseId(courseId: Long): InnerCourseModel {
        try {
            val promoteCourse = apiService.getCourse(courseId)
            return promoteCourse.toInnerCourseInfo()
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun getPromoteCourseList(categoryId: Int): List<OuterCourseModel> {
        try {
            val courseList = apiService.getCompletedCourseList(categoryId)
            return courseList.toOuterCourseModels()
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun getHistoryFocus(categoryId: Long): HistoryFocusModel {
        try {
            // The record's best, last, count and relax fields are copied one to one into the
            // model.
            return apiService.getLastFocusRecord(categoryId).run {
                HistoryFocusModel(
                    bestFocus = best,
                    lastFocus = last,
                    count = count,
                    relax = relax
                )
            }
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }
}
