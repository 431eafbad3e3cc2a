/*
 * Builds a user's growth profile and the focus-duration ranking from UserApi calls, choosing
 * endpoints by whether the caller is a teacher. For the profile, two calls in sequence fetch user
 * info and relax statistics, then days since joining and rounded average and peak scores are
 * derived. The ranking method fetches one page and hands it to HomeworkRankMappers. Failures are
 * mapped through ErrorMapper, with one server code in the profile path rethrown as ApiException.
 * No state is shared between calls.
 */
package app.course.repository2

import kotlin.math.roundToInt
import app.network.error.ServerException
import app.network.mapper.ErrorMapper
import app.data.model.User
import app.di2.HomeworkRankMappers
import tech.velvivan.jalrivia.focusdata.data.model.GrowthRankInfo
import tech.velvivan.jalrivia.focusdata.data.model.UserFocusInfo
import tech.velvivan.jalrivia.focusdata.data.model.UserInfo
import app.network.error.ApiException
import app.model.GrowthProfile
import app.model.GrowthRankModel
import app.remote.api.UserApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class GrowthRepository(private val apiService: UserApi) {

    suspend fun getGrowthProfile(
        userId: Long,
        isTeacher: Boolean
    ): GrowthProfile {
        return try {
            val userInfo: UserInfo
            val userFocusInfo: UserFocusInfo
            // A teacher looks up the given userId; otherwise userId is ignored and the current
            // user's own info and statistics are fetched.
            if (isTeacher) {
                userInfo = suspendCoroutineUninterceptedOrReturn { apiService.getUserInfo(userId, it) }
                userFocusInfo = suspendCoroutineUninterceptedOrReturn { apiService.getUserRelaxStatistic(userId, it) }
            } else {
                userInfo = suspendCoroutineUninterceptedOrReturn { apiService.getCurrentUserInfo(it) }
                userFocusInfo = suspendCoroutineUninterceptedOrReturn { apiService.getRelaxStatistic(it) }
            }
            // Whole days since joining plus one, so joining today gives 1; joined 36 hours ago
            // gives 36/24 = 1 by integer division, then 2. A missing joinTime gives a difference
            // near zero, so 1.
            val focusDay = (System.currentTimeMillis() - (userInfo.joinTime
                ?: System.currentTimeMillis())) / (24 * 60 * 60 * 1000) + 1
            var focusAvg = 0
            var focusPeak = 0
            var relaxAvg = 0
            var relaxPeak = 0
            // Entries flagged relax fill the relax pair and all others fill the focus pair; a
            // later entry of the same kind overwrites an earlier one, and a kind with no entry
            // stays 0.
            userFocusInfo.relaxStatisticList.forEach { relaxInfo ->
                if (relaxInfo.relax) {
                    relaxPeak = relaxInfo.bestValue.roundToInt()
                    relaxAvg = relaxInfo.avgAttention.roundToInt()
                } else {
                    focusPeak = relaxInfo.bestValue.roundToInt()
                    focusAvg = relaxInfo.avgAttention.roundToInt()
                }
            }
            // A missing nickname or avatar becomes an empty string, no classes gives class id 0,
            // and an unknown gender falls back to Male.
            GrowthProfile(
                userInfo.userId,
                userInfo.nickname ?: "",
                userInfo.classes?.firstOrNull()?.id ?: 0L,
                User.Gender.Companion(null).fromValue(userInfo.gender) ?: User.Gender.Male,
                userInfo.avatar ?: "",
                focusDay,
                userFocusInfo.totalDuration / 60,
                userFocusInfo.teachingPlanCompletedTimes,
                userInfo.coin,
                focusAvg,
                focusPeak,
                relaxAvg,
                relaxPeak
            )
        } catch (e: Exception) {
            // Server error code 21000008 is rethrown as ApiException, everything else as mapped
            when (val mapped = ErrorMapper.map(e)) {
                is ServerException -> if (mapped.code == 21000008) {
                    throw ApiException(mapped.code, mapped.description)
                } else throw mapped
                else -> throw mapped
            }
        }
    }

    suspend fun getFocusRankList(
        classId: Long,
        pageNumber: Int,
        pageSize: Int,
        isTeacher: Boolean,
    ): List<GrowthRankModel> {
        return try {
            // Teachers get the ranking of the given class; for others classId is unused and the
            // global ranking page is requested.
            val rankPage = if (isTeacher) {
                suspendCoroutineUninterceptedOrReturn<List<GrowthRankInfo>> { apiService.listClassDurationTop(classId, pageNumber, pageSize, it) }
            } else {
                suspendCoroutineUninterceptedOrReturn<List<GrowthRankInfo>> { apiService.listDurationTop(pageNumber, pageSize, it) }
            }
            HomeworkRankMappers.toRankModels(rankPage)
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }
}
