/*
 * Wraps four callback-style TeachingApi calls as suspend functions and turns each response into
 * app models for a class: data entries, promotion plans, homework reports and leaderboard ranks.
 * Each method suspends on one API call, then maps the result. Any exception from the call or the
 * mapping goes through ErrorMapper, so callers only see mapped errors. The methods share no state
 * and can be called in any order.
 */
package app.course.repository2

import app.network.mapper.ErrorMapper
import app.di2.HomeworkRankMappers
import tech.velvivan.jalrivia.focusdata.data.model.NormalClassDataRequest
import app.mapper.ReportMapper
import app.model.BriefClassPromoteModel
import app.model.BriefHomeworkModel
import app.model.NormalClassDataModel
import app.model.RankModel
import app.remote.api.TeachingApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import tech.velvivan.jalrivia.focusdata.data.model.NormalClassDataResponse

/**
 * Stateless apart from the injected API, so one instance can serve concurrent callers.
 */
class ClassDataRepository(private val apiService: TeachingApi) {

    suspend fun getNormalClassDataList(
        classId: Long,
        pageIndex: Int,
        pageSize: Int,
        request: NormalClassDataRequest
    ): List<NormalClassDataModel> {
        return try {
            // The coroutine's continuation is handed to the API method, whose return value is used
            // at once unless it signals suspension, in which case the coroutine waits to be
            // resumed with the response.
            val response = suspendCoroutineUninterceptedOrReturn<NormalClassDataResponse> { apiService.listClassData(classId, pageIndex, pageSize, request, it) }
            // Only classSeq, title and time are kept per entry, in the same order as the server
            // list; an empty list gives an empty result.
            response.normalDataList.map {
                NormalClassDataModel(it.classSeq, it.title, it.time)
            }
        } catch (e: Exception) {
            // ErrorMapper.map returns the exception to throw, so the original error is never
            // rethrown as it is.
            throw ErrorMapper.map(e)
        }
    }

    suspend fun getClassPromoteData(classId: Int): List<BriefClassPromoteModel> {
        return try {
            ReportMapper.INSTANCE.toPromoteModels(suspendCoroutineUninterceptedOrReturn { apiService.listPromotePlans(classId, it) })
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun getHomeworkList(
        classId: Long
    ): List<BriefHomeworkModel> {
        return try {
            HomeworkRankMappers.toBriefHomeworkList(suspendCoroutineUninterceptedOrReturn { apiService.listHomeworkReports(classId, it) })
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun getStudentRankData(
        classId: Long,
        rankType: String
    ): List<RankModel> {
        return try {
            // rankType is passed through to the mapper alongside the leaderboard, so the same
            // response can be ranked in different ways.
            ReportMapper.INSTANCE.toRankModels(
                suspendCoroutineUninterceptedOrReturn { apiService.getClassLeaderboard(classId, it) },
                rankType
            )
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }
}
