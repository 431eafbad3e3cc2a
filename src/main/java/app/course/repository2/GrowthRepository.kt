package app.course.repository2

import kotlin.math.roundToInt
import app.network.error.ServerException
import app.network.mapper.ErrorMapper
import app.data.model.User
import app.di2.HomeworkRankMappers
import tech.velvivan.jalrivia.focusdata.data.model.UserFocusInfo
import tech.velvivan.jalrivia.focusdata.data.model.UserInfo
import tech.velvivan.jalrivia.focusdata.domain.error.ApiException
import app.model.GrowthProfile
import app.model.GrowthRankModel
import app.remote.api.UserApi

class GrowthRepository(private val apiService: UserApi) {

    suspend fun getGrowthProfile(
        userId: Long,
        isTeacher: Boolean
    ): GrowthProfile {
        return try {
            val userInfo: UserInfo
            val userFocusInfo: UserFocusInfo
            // Teachers look up the given userId; otherwise the current user is loaded and userId
            // is ignored.
            if (isTeacher) {
                userInfo = apiService.getUserInfo(userId)
                userFocusInfo = apiService.getUserRelaxStatistic(userId)
            } else {
                userInfo = apiService.getCurrentUserInfo()
                userFocusInfo = apiService.getRelaxStatistic()
            }
            // Whole days since joinTime, with the join day counted as day 1. Integer division
            // truncates, so 36 hours after joining gives 1 + 1 = 2. A null joinTime yields 1.
            val focusDay = (System.currentTimeMillis() - (userInfo.joinTime
                ?: System.currentTimeMillis())) / (24 * 60 * 60 * 1000) + 1
            var focusAvg = 0
            var focusPeak = 0
            var relaxAvg = 0
            var relaxPeak = 0
            // A kind missing from the list leaves its values at 0, and if several entries share a
            // kind, the last one wins.
            userFocusInfo.relaxStatisticList.forEach { relaxInfo ->
                if (relaxInfo.relax) {
                    relaxPeak = relaxInfo.bestValue.roundToInt()
                    relaxAvg = relaxInfo.avgAttention.roundToInt()
                } else {
                    focusPeak = relaxInfo.bestValue.roundToInt()
                    focusAvg = relaxInfo.avgAttention.roundToInt()
                }
            }
            // focusDuration is totalDuration / 60 with integer division, so 150 becomes 2.
            GrowthProfile(
                userId = userInfo.userId,
                name = userInfo.nickname ?: "",
                classId = userInfo.classes?.firstOrNull()?.id ?: 0L,
                sex = User.Gender.fromValue(userInfo.gender) ?: User.Gender.Male,
                avatarId = userInfo.avatar ?: "",
                focusDay = focusDay,
                focusDuration = userFocusInfo.totalDuration / 60,
                schoolDay = userFocusInfo.teachingPlanCompletedTimes,
                score = userInfo.coin,
                focusAvg = focusAvg,
                focusPeak = focusPeak,
                relaxAvg = relaxAvg,
                relaxPeak = relaxPeak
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
            // classId is used only for teachers; everyone else gets the listDurationTop ranking.
            val rankPage = if (isTeacher) {
                apiService.listClassDurationTop(classId, pageNumber, pageSize)
            } else {
                apiService.listDurationTop(pageNumber, pageSize)
            }
            HomeworkRankMappers.toRankModels(rankPage)
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }
}
