/*
 * Wraps the teaching API's callback-style calls so each can be awaited as a suspend function,
 * turning raw response models into app models through TeachingMappers or direct construction.
 * Every call follows the same path: it builds a request or passes ids, hands the current
 * continuation to the API, maps the result, and routes any Exception through ErrorMapper so
 * callers see only the mapped error. The class also carries mutable state (pending ids, a plan
 * holder, a loading flag and a timestamp) exposed as plain fields.
 */
package app.liveclass.domain

import app.liveclass.api.TeachingApi
import app.network.mapper.ErrorMapper
import app.di.module.TeachingMappers
import app.teaching.model.BriefTeachingPlanModel
import app.teaching.model.FullStudentModel
import app.teaching.model.LiveStudentData
import app.teaching.model.StudentRecordItem
import app.teaching.model.TeachingPlanModel
import app.teaching.model.TeachingRecord
import tech.velvivan.jalrivia.liveclass.data.models.AddFocusClassResponse
import tech.velvivan.jalrivia.liveclass.data.models.AddLiveClassRequest
import tech.velvivan.jalrivia.liveclass.data.models.AddRewardRequest
import x0.n.e0
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class LiveClassRepository(
    private val apiService: TeachingApi,
) {

    suspend fun getFocusTeachingPlanList(
        classId: Long,
        teacherId: Int
    ): List<BriefTeachingPlanModel>? {
        return try {
            // The continuation goes straight to the API method, which either returns the list at
            // once or suspends and resumes later; a null result skips the map and the method
            // returns null, otherwise each info keeps only id, name and completeStatus.
            suspendCoroutineUninterceptedOrReturn<List<tech.velvivan.jalrivia.liveclass.data.models.BriefTeachingPlanInfo>?> { apiService.getBriefTeachingPlans(classId, teacherId, it) }?.map {
                BriefTeachingPlanModel(
                    it.id,
                    it.name,
                    it.completeStatus
                )
            }
        } catch (throwable: Exception) {
            throw ErrorMapper.map(throwable)
        }
    }

    suspend fun addFocusClassAsync(itemId: Long, classId: Long): AddFocusClassResponse {
        try {
            val body = AddLiveClassRequest(itemId, classId)
            // No mapping step here: the API's AddFocusClassResponse is returned as is.
            return suspendCoroutineUninterceptedOrReturn { apiService.addLiveClass(body, it) }
        } catch (throwable: Exception) {
            throw ErrorMapper.map(throwable)
        }

    }

    suspend fun addRewardAsync(
        teacherId: Long,
        classId: Long,
        itemId: Long,
        studentId: Long,
        rewardType: Int
    ) {
        try {
            val body = AddRewardRequest(teacherId, classId, itemId, studentId, rewardType)
            // The type argument is Unit because only completion or failure matters and nothing is
            // returned.
            suspendCoroutineUninterceptedOrReturn<Unit> { apiService.addReward(body, it) }
        } catch (throwable: Exception) {
            throw ErrorMapper.map(throwable)
        }
    }

    /**
     *  获取单个学生的学习历史
     */
    suspend fun getItemStudentRecordListAsync(
        classId: Long,
        studentId: Long,
        focusId: Long
    ): List<StudentRecordItem> {
        return try {
            // Unlike the plan list, this response type is not nullable, so the result always
            // reaches mapToStudentModelList.
            suspendCoroutineUninterceptedOrReturn<List<tech.velvivan.jalrivia.liveclass.data.models.StudentInfo>> { apiService.getStudentRecordList(classId, studentId, focusId, it) }.let {
                TeachingMappers.mapToStudentModelList(it)
            }
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    /**
     * 获取单个学生的学习历史详情
     */
    suspend fun getStudentRecordAsync(classId: Long, studentId: Long, focusId: Long): FullStudentModel {
        return try {
            suspendCoroutineUninterceptedOrReturn<tech.velvivan.jalrivia.liveclass.data.models.FullStudentResponse> { apiService.getStudentRecordDetail(classId, studentId, focusId, it) }.let {
                TeachingMappers.mapToFullStudentModel(it)
            }
        } catch (throwable: Exception) {
            throw ErrorMapper.map(throwable)
        }

    }

    /**
     * 获取教案详情
     */
    suspend fun getTeachingPlanAsync(classId: Long, planId: Long): TeachingPlanModel {
        return try {
            suspendCoroutineUninterceptedOrReturn<tech.velvivan.jalrivia.liveclass.data.models.TeachingPlanResponse> { apiService.getTeachingPlan(classId, planId, it) }.let {
                TeachingMappers.mapToTeachingPlanModel(it)
            }
        } catch (throwable: Exception) {
            throw ErrorMapper.map(throwable)
        }
    }

    /**
     * 获取教学记录列表
     */
    suspend fun getWholeStudentRecordListAsync(classId: Long, focusId: Long): TeachingRecord {
        return try {
            suspendCoroutineUninterceptedOrReturn<tech.velvivan.jalrivia.liveclass.data.models.TeachingRecordResponse> { apiService.getTeachingRecords(classId, focusId, it) }.let {
                TeachingMappers.mapToTeachingRecord(it)
            }
        } catch (throwable: Exception) {
            throw ErrorMapper.map(throwable)
        }
    }

    @JvmField
    var pendingIds: List<Int> = emptyList()

    @JvmField
    val plans = e0<List<LiveStudentData>>()

    @JvmField
    var loading = false

    @JvmField
    var lastUpdateTime = 0L
}
