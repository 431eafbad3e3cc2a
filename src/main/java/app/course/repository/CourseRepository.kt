/*
 * Sends finished course sessions to the server and keeps sessions that were not sent in a local
 * store, so they can be sent again later. The mutable courseParams field is state that the whole
 * class shares. Every upload request and every derived property reads the training id, serial
 * number, homework day and task fields from it. The replay path overwrites it with each stored
 * record's parameters. Upload failures are first converted to a network exception and then to a
 * course or evaluation exception. Failures in the local store are caught and not rethrown, and no
 * questionnaire or record call surfaces them.
 */
package app.course.repository

import app.course.api.CourseEvaluationService
import app.course.api.CourseService
import app.course.api.DynamicUrlService
import app.course.data.dao.CourseDao
import app.course.mapping.JalriViaStorage
import app.course.mapping.toCourseEvaluationRecordRequest
import app.course.mapping.toCourseException
import app.course.mapping.toEvaluationException
import app.course.mapping.toFocusEvaluationRecordRequest
import app.course.mapping.toTimeFocusMap
import app.data.DataStore
import app.game.index.GameLevel
import app.learning.model.BackgroundSound
import app.network.error.NoConnectionException
import app.network.mapper.toNetworkException
import okhttp3.ResponseBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import tech.velvivan.componentbase.data.model.AnswerInfo
import tech.velvivan.componentbase.data.model.AttentionInfo
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.PromoteType
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.course.data.model.CourseEvaluationResponse
import tech.velvivan.jalrivia.course.data.model.CourseParams
import tech.velvivan.jalrivia.course.data.model.CourseRecord
import tech.velvivan.jalrivia.course.data.model.FavouriteTrainingRequest
import tech.velvivan.jalrivia.course.data.model.FocusEvaluationResponse
import tech.velvivan.jalrivia.course.data.model.HomeworkRecordRequest
import tech.velvivan.jalrivia.course.data.model.PromoteRecordRequest
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord
import tech.velvivan.jalrivia.course.data.model.TaskRecordRequest
import tech.velvivan.jalrivia.course.data.model.TrainingRecordRequest
import y0.l.a.g

class CourseRepository(
  private val courseApiService: CourseService,
  private val courseCacheApiService: CourseEvaluationService,
  private val coursewareCacheApiService: DynamicUrlService,
  @JvmField val sharedPreferences: JalriViaStorage,
  val courseDataService: CourseDao
) {
  /**
   * Holds the current session's parameters, and it must be set before any upload. After
   * uploadLocalCourseRecord runs, it holds the parameters of the last stored record it read.
   */
  var courseParams: CourseParams = CourseParams()

  suspend fun getBestEeg(trainingId: Long): Map<Long, Double> {
    try {
      return courseApiService.fetchBestEeg(trainingId).toTimeFocusMap()
    } catch (e: Exception) {
      // The failure is wrapped twice, first as a network exception and then as a course exception,
      // so callers catch the course type.
      throw e.toNetworkException().toCourseException()
    }
  }

  /**
   * The course id comes from courseParams.trainingId and not from attentionInfo. The method
   * returns the award field of the server's response.
   */
  suspend fun uploadTrainingRecord(attentionInfo: AttentionInfo): Int {
    try {
      return courseApiService.uploadTrainingRecord(
        TrainingRecordRequest(
          localCreated = attentionInfo.localCreated,
          localId = attentionInfo.localId,
          localUpdated = attentionInfo.localUpdated,
          courseId = trainingId,
          score = attentionInfo.score,
          eeg = attentionInfo.eeg,
        )
      ).award
    } catch (e: Exception) {
      throw e.toNetworkException().toCourseException()
    }
  }

  suspend fun uploadPromoteRecord(attentionInfo: AttentionInfo): Int {
    try {
      // This sends the same training id as uploadTrainingRecord, but under the name planItemId.
      return courseApiService.uploadPromoteRecord(
        PromoteRecordRequest(
          localId = attentionInfo.localId,
          localCreated = attentionInfo.localCreated,
          localUpdated = attentionInfo.localUpdated,
          planItemId = trainingId,
          score = attentionInfo.score,
          eeg = attentionInfo.eeg
        )
      ).award
    } catch (e: Exception) {
      throw e.toNetworkException().toCourseException()
    }
  }

  suspend fun uploadHomeworkRecord(attentionInfo: AttentionInfo): Int? {
    // When DataStore.classCache is null, the method returns null and sends no request, so a null
    // result means nothing was sent.
    return if (DataStore.classCache == null) {
      null
    } else {
      try {
        val request = HomeworkRecordRequest(
          localId = attentionInfo.localId,
          day = courseParams.homeworkDay,
          courseId = trainingId,
          localCreated = attentionInfo.localCreated,
          localUpdated = attentionInfo.localUpdated,
          score = attentionInfo.score,
          eeg = attentionInfo.eeg
        )
        courseApiService.uploadHomeworkRecord(request).award
      } catch (e: Exception) {
        throw e.toNetworkException().toCourseException()
      }
    }
  }

  suspend fun uploadTaskRecord(attentionInfo: AttentionInfo): Int? {
    return if (DataStore.classCache == null) {
      null
    } else {
      try {
        // This request carries no course id. The subject, content and originDuration come from
        // courseParams, and the EEG data is sent as tracks.
        val request = TaskRecordRequest(
          localId = attentionInfo.localId,
          localCreated = attentionInfo.localCreated,
          localUpdated = attentionInfo.localUpdated,
          score = attentionInfo.score,
          originDuration = courseParams.originDuration,
          taskSubject = courseParams.taskSubject,
          taskContent = courseParams.taskContent,
          tracks = attentionInfo.eeg
        )
        courseApiService.uploadTaskRecord(request).award
      } catch (e: Exception) {
        throw e.toNetworkException().toCourseException()
      }
    }
  }

  suspend fun uploadCourseEvaluationRecord(
    attentionInfo: AttentionInfo,
    answers: List<AnswerInfo>
  ): Int? {
    try {
      return courseApiService.submitCourseEvaluationRecord(
        toCourseEvaluationRecordRequest(
          attentionInfo = attentionInfo,
          practiseId = trainingId,
          serialNumber = evaluationSerialNo,
          answers = answers
        )
      ).award
    } catch (e: Exception) {
      // Evaluation uploads map failures to an evaluation exception rather than a course exception.
      throw e.toNetworkException().toEvaluationException()
    }
  }

  suspend fun uploadFocusEvaluationRecord(
    attentionInfo: AttentionInfo,
    answers: List<AnswerInfo>
  ): Int {
    try {
      // Returns 0 whenever the submit call succeeds, whatever reportUrl holds.
      return courseApiService.submitFocusEvaluationRecord(
        toFocusEvaluationRecordRequest(
          attentionInfo = attentionInfo,
          practiseId = trainingId,
          serialNumber = evaluationSerialNo,
          answers = answers
        )
      ).reportUrl.let { reportUrl ->
        return 0
      }
    } catch (e: Exception) {
      throw e.toNetworkException().toEvaluationException()
    }
  }

  suspend fun addFavouriteTrainingItem(addFavouriteRequest: FavouriteTrainingRequest) {
    try {
      courseApiService.addFavourite(addFavouriteRequest)
    } catch (e: Exception) {
      // The favourite, sound, courseware and questionnaire calls convert failures only to a
      // network exception.
      throw e.toNetworkException()
    }
  }

  suspend fun deleteFavouriteTrainingItem(type: Int, id: Long) {
    try {
      courseApiService.removeFavourite(type, id)
    } catch (e: Exception) {
      throw e.toNetworkException()
    }
  }

  suspend fun getBackgroundSounds(): List<BackgroundSound> {
    return try {
      // Keeps only each item's name and webUrl.
      courseApiService.fetchBackgroundSounds().map {
        BackgroundSound(it.name, it.webUrl)
      }
    } catch (e: Exception) {
      throw e.toNetworkException()
    }
  }

  suspend fun downloadCourseware(url: String): ResponseBody {
    return try {
      // Returns the raw OkHttp body, which the caller must read and close.
      coursewareCacheApiService.fetchByUrl(url)
    } catch (e: Exception) {
      throw e.toNetworkException()
    }
  }

  /**
   * These getters read courseParams on every access, so their values change whenever courseParams
   * is replaced.
   */
  val trainingType: TrainingType
    get() = courseParams.trainingType

  val evaluationType: EvaluationType
    get() = courseParams.evaluationType

  val promoteType: PromoteType
    get() = courseParams.promoteType

  val evaluationSerialNo: String
    get() = courseParams.evaluationSerialNo

  val trainingId: Long
    get() = courseParams.trainingId

  // Level whose value matches the course's game level, ONE when none does
  val difficultyLevel: GameLevel
    get() = GameLevel.values().firstOrNull { it.level == courseParams.gameLevel } ?: GameLevel.ONE

  val isGroup
    get() = courseParams.isGroup

  val docUrl
    get() = courseParams.docUrl

  /** The course video's title, url and whether it plays at once. */
  val videoInfo
    get() = courseParams

  /**
   * Fetches the questionnaire list from the full url that the caller passes.
   */
  suspend fun getCloudQuestionnaireList(url: String): FocusEvaluationResponse {
    return try {
      courseApiService.fetchFocusEvaluation(url = url)
    } catch (e: Exception) {
      throw e.toNetworkException()
    }
  }

  suspend fun clearQuestionnaire() {
    try {
      courseDataService.clearQuestionnaires()
    } catch (e: Exception) {
      g.c(e, "clearQuestionnaire")
    }
  }

  suspend fun getLocalQuestionnaireList(id: String): List<QuestionnaireRecord> {
    // Any failure yields an empty list, so callers cannot tell an empty store from a failed read.
    return runCatching {
      courseDataService.getQuestionnaires(id)
    }.getOrDefault(emptyList())
  }

  suspend fun updateQuestionnaire(record: QuestionnaireRecord) {
    try {
      courseDataService.insertQuestionnaire(record)
      g.a("updateQuestionnaire, record = $record")
    } catch (e: Exception) {
      g.c(e, "updateQuestionnaire")
    }
  }

  suspend fun insertAllQuestionnaire(records: List<QuestionnaireRecord>) {
    try {
      courseDataService.insertQuestionnaires(records)
    } catch (e: Exception) {
      g.c(e, "insertAllQuestionnaire")
    }
  }

  suspend fun getCourseLearningQuestionList(): CourseEvaluationResponse {
    return try {
      courseCacheApiService.fetchCourseEvaluationItem()
    } catch (e: Exception) {
      throw e.toNetworkException()
    }
  }

  /**
   * Removes the stored record by its localId. It is called after each upload that succeeds and
   * after a replay failure that is not a NoConnectionException.
   */
  private suspend fun deleteCourseware(localId: String) {
    courseDataService.deleteCourseRecordByLocalId(localId)
  }

  /**
   * Stores a session so it can be uploaded later. attentionInfo, answers and courseParams are
   * saved as JSON strings. courseId and evaluationSerialNo come from the repository's current
   * courseParams, not from the courseParams argument.
   */
  suspend fun insertCourseRecord(
    trainingType: Int,
    promoteType: Int,
    evaluationType: Int,
    attentionInfo: AttentionInfo,
    answers: List<AnswerInfo>,
    courseParams: CourseParams
  ) {
    try {
      val localId = attentionInfo.localId
      val localCreated = attentionInfo.localCreated
      val attentionJsonString = Gson().toJson(attentionInfo) ?: ""
      val answersJsonString = Gson().toJson(answers) ?: ""
      val courseParamsJsonString = Gson().toJson(courseParams) ?: ""
      courseDataService.insertCourseRecord(
        CourseRecord(
          trainingType = trainingType,
          promoteType = promoteType,
          evaluationType = evaluationType,
          localId = localId,
          localCreated = localCreated,
          courseParams = courseParamsJsonString,
          answers = answersJsonString,
          record = attentionJsonString,
          courseId = trainingId,
          evaluationSerialNo = evaluationSerialNo,
        )
      )
    } catch (e: Exception) {
      g.c(e, "CourseRepository, insertCourseRecord")
    }
  }

  suspend fun uploadCourseRecord(
    attentionInfo: AttentionInfo,
    answers: List<AnswerInfo>
  ): Int? {
    g.a("CourseRepository, uploadCourseRecord courseParams = $courseParams")
    g.a("CourseRepository, uploadCourseRecord  attentionInfo = $attentionInfo")
    // The when covers every TrainingType. For example, PROMOTE with HOMEWORK goes to
    // uploadHomeworkRecord, which returns null if classCache is null.
    val result: Int? = when (courseParams.trainingType) {
      TrainingType.PROMOTE -> {
        if (courseParams.promoteType == PromoteType.HOMEWORK) {
          uploadHomeworkRecord(attentionInfo = attentionInfo)
        } else {
          uploadPromoteRecord(attentionInfo = attentionInfo)
        }
      }
      TrainingType.EVALUATION -> {
        if (courseParams.evaluationType == EvaluationType.COURSE) {
          uploadCourseEvaluationRecord(attentionInfo = attentionInfo, answers = answers)
        } else {
          uploadFocusEvaluationRecord(
            attentionInfo = attentionInfo,
            answers = answers
          )
        }
      }
      TrainingType.TRAINING -> uploadTrainingRecord(attentionInfo = attentionInfo)
      TrainingType.TASK -> uploadTaskRecord(attentionInfo = attentionInfo)
    }
    // This line runs only if the upload returned. A thrown exception skips the delete and
    // propagates to the caller, so the local record stays.
    deleteCourseware(attentionInfo.localId)
    return result
  }

  suspend fun uploadLocalCourseRecord(
    start: () -> Unit,
    callback: (Int) -> Unit,
    completion: (Int) -> Unit
  ) {
    // start is called only when the store returns a list that is not null. A failed read or a null
    // list calls completion(0) and does not call start.
    val courseRecordList = try {
      courseDataService.getAllCourseRecords()?.also { start() }
    } catch (e: Exception) {
      null
    }
    if (courseRecordList == null) {
      completion(0)
      return
    }
    // count holds the uploads that succeeded and total holds every attempt. For example, with
    // three records where the second fails for lack of connection, callback receives 1, 2 and 3,
    // completion receives 2, and the second record stays in the store.
    var count = 0
    var total = 0
    courseRecordList.forEach {
      try {
        uploadSingleCourseRecord(it)
        count++
      } catch (e: Exception) {
        // Any other failure deletes the record, so it is not retried on the next replay.
        if (e !is NoConnectionException) {
          // 没网情况不删除课件数据
          deleteCourseware(it.localId)
        }
      } finally {
        total++
        callback(total)
      }
    }
    completion(count)
  }

  private suspend fun uploadSingleCourseRecord(courseRecord: CourseRecord) {
    val attentionInfo = Gson().fromJson(courseRecord.record, AttentionInfo::class.java)
    // A TypeToken is needed because a plain List class would lose the AnswerInfo element type
    // through erasure.
    val answerType: Type = object : TypeToken<List<AnswerInfo>>() {}.type
    val answerList: List<AnswerInfo> = Gson().fromJson(courseRecord.answers, answerType)
    // Replaces the shared courseParams so that the upload methods read this record's training id,
    // serial number and task fields.
    courseParams = Gson().fromJson(courseRecord.courseParams, CourseParams::class.java)
    // The stored integer codes are compared with each enum's type value. A code that matches none
    // uploads nothing but still reaches the delete below.
    when {
      courseRecord.trainingType == TrainingType.TRAINING.type -> {
        uploadTrainingRecord(attentionInfo = attentionInfo)
      }
      courseRecord.trainingType == TrainingType.TASK.type -> {
        uploadTaskRecord(attentionInfo = attentionInfo)
      }
      courseRecord.trainingType == TrainingType.PROMOTE.type -> {
        if (courseRecord.promoteType == PromoteType.HOMEWORK.type) {
          uploadHomeworkRecord(attentionInfo = attentionInfo)
        } else {
          uploadPromoteRecord(attentionInfo = attentionInfo)
        }
      }
      courseRecord.trainingType == TrainingType.EVALUATION.type -> {
        if (courseRecord.evaluationType == EvaluationType.COURSE.type) {
          uploadCourseEvaluationRecord(
            attentionInfo = attentionInfo,
            answers = answerList
          )
        } else {
          uploadFocusEvaluationRecord(
            attentionInfo = attentionInfo,
            answers = answerList
          )
        }
      }
    }
    // The record is deleted only if the upload did not throw. Otherwise uploadLocalCourseRecord's
    // catch decides whether to delete it.
    deleteCourseware(attentionInfo.localId)
  }
}
