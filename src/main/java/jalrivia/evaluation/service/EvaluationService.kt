/*
 * Drives a step-by-step evaluation flow and picks the next screen route, either from a fixed model
 * list (COURSE type) or from stored evaluation items (any other type). Course progress is an index
 * under key_evaluation_progress in shared preferences. The other flow tracks progress through the
 * finished flag on each persisted EvaluationItem, and a separate key_dimension_game_index marks
 * the current dimension game. checkLoggedIn and isEnabled move these markers forward and wrap to
 * the start, while buildRoute and createPostcard read them to build an ARouter Postcard, so
 * advancing first changes which route comes next. clearData and the report route reset the stored
 * state.
 */
package jalrivia.evaluation.service

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import app.data.DataStore
import common.buildTrainingPostcard
import app.training.api.TrainingRouteProvider
import app.evaluation.domain.EvaluationRepository
import app.evaluation.model.TrainingModel
import app.evaluation.model.TrainingModelRegistry
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem
import y0.l.a.g

/**
 * Every route that needs a serial number gets it from repository.getSerialNo(), reached directly
 * or through the userId property.
 */
class EvaluationService(val repository: EvaluationRepository) : TrainingRouteProvider {

  override fun getUserId(): String =
    repository.getSerialNo()

  override fun getEvaluationType(): EvaluationType =
    repository.evaluationType

  override suspend fun checkLoggedIn(): Boolean {
    // Despite the name, this advances progress. For COURSE it steps the stored index through the
    // models; otherwise it finishes the current item. With four models, a stored 2 becomes 3 and
    // returns true, and a stored 3 becomes 0 and returns false.
    if (repository.evaluationType == EvaluationType.COURSE) {
      val progress = repository.sharedPreferences.getInt("key_evaluation_progress")
      val hasNext = progress < TrainingModelRegistry.models.size - 1
      // Wraps back to the first step once the last one is done
      repository.sharedPreferences.putInt("key_evaluation_progress", if (hasNext) progress + 1 else 0)
      return hasNext
    } else {
      return increaseFocusEvaluationProgress()
    }
  }

  override suspend fun resolveRoute(): Postcard {
    // COURSE returns the main-screen route at once; any other type gets the report route, which
    // also wipes the stored record, items and serial number.
    return if (repository.evaluationType == EvaluationType.COURSE) {
      ARouter.getInstance()
        .build("/app/main")
        .withSerializable("extra_training_type", TrainingType.EVALUATION)
        .withSerializable("extra_evaluation_type", EvaluationType.COURSE)
    } else {
      triggerFocusEvaluationReportPath()
    }
  }

  override suspend fun clearData() {
    // Clearing the whole preference store also drops both progress indexes, so later reads get
    // whatever getInt yields for a missing key.
    val preferences = repository.sharedPreferences.getPrefs()
    preferences.edit().apply {
      clear()
      apply()
    }
    repository.clearEvaluationRecord()
    repository.clearEvaluationItem()
    repository.saveSerialNo("")
  }

  override fun isEnabled(): Boolean {
    // Steps the dimension game index the same way checkLoggedIn steps the course index. With three
    // games, a stored 1 becomes 2 (true) and a stored 2 becomes 0 (false). If the first model
    // typed dimension is not a DimensionModel, or none exists, it returns false without touching
    // preferences.
    val dimensionModel = TrainingModelRegistry.models.firstOrNull { it.type == "dimension" }
    if (dimensionModel is TrainingModel.DimensionModel) {
      val progress = repository.sharedPreferences.getInt("key_dimension_game_index")
      val hasNext = progress < dimensionModel.dimensionGameList.size - 1
      // Wraps back to the first game once the last one is done
      repository.sharedPreferences.putInt("key_dimension_game_index", if (hasNext) progress + 1 else 0)
      return hasNext
    } else {
      return false
    }
  }

  override suspend fun syncData() {
    // Uses up one retry of the first unfinished item and writes it back; does nothing when every
    // item is finished.
    findUnfinishedItem()?.let {
      it.retryCount = it.retryCount - 1
      repository.updateEvaluationItem(it)
    }
  }

  override fun buildRoute(): Postcard? {
    var route: Postcard? = null
    if (repository.evaluationType == EvaluationType.COURSE) {
      // The stored index is used directly as a position, so it must lie within the registry's
      // model list.
      val model: TrainingModel = TrainingModelRegistry.models[repository.sharedPreferences.getInt("key_evaluation_progress")]
      when (model) {
        is TrainingModel.MeditationModel -> {
          route = if (repository.evaluationType == EvaluationType.COURSE) {
            buildCoursePostcard(
              model.destRoutePath ?: "",
              model.trainingId,
              model.trainingName ?: "",
              model.courseVideoUrl ?: ""
            )
          } else {
            buildNeuralIntroPostcard(model.trainingId, model.trainingName, model.courseVideoUrl)
          }
        }

        is TrainingModel.NeuralFeedbackModel -> {
          // Null optional fields become empty strings before being passed on.
          val localIndex = model.localIndex ?: ""
          val duration = model.duration
          val trainingId = model.trainingId
          val trainingName = model.trainingName ?: ""
          val webUrl = model.webUrl ?: ""
          // The route stays null when no class cache is loaded.
          route = DataStore.classCache?.let {
            it.buildTrainingPostcard(
              localIndex,
              TrainingType.EVALUATION,
              evaluationType = repository.evaluationType,
              evaluationSerialNo = repository.getSerialNo(),
              trainingLocalId = trainingId,
              trainingName = trainingName,
              duration = duration,
              webUrl = webUrl
            )
          }
        }

        else -> {
          // Learning-ability and dimension models get a course postcard with only their
          // destination path, so the other parameters take their defaults.
          route = buildCoursePostcard(
            when (model) {
              is TrainingModel.LearningAbilityModel -> model.destRoutePath
              is TrainingModel.DimensionModel -> model.destRoutePath
              else -> {
                throw NoWhenBranchMatchedException()
              }
            }
          )
        }
      }
    } else {
      findUnfinishedItem()?.let {
        // The category picks the screen: 1 is a course page, 3 is the dimension game intro unless
        // subCategory is 0, 5 is the neural intro, and 7 is a training postcard. Any other
        // category leaves the route null.
        when (it.category) {
          1 -> route = buildCoursePostcard(it.routePath)
          3 -> if (it.subCategory != 0) {
            // The item's stage is sent as the game index, together with its retry count and media
            // URLs.
            route = ARouter.getInstance()
              .build("/evaluation/dimension_game_intro")
              .withLong("extra_training_id", it.courseId)
              .withInt("extra_dimension_game_index", it.stage)
              .withString("extra_local_index", it.localIndex)
              .withString("EXTRA_AUDIO_URI", it.audioUrl)
              .withString("extra_doc_url", it.docUrl)
              .withString("extra_evaluation_serial_no", it.serialNo)
              .withInt("EXTRA_TRAINING_DURATION", it.duration)
              .withString("extra_training_name", it.courseName)
              .withInt("extra_retry_count", it.retryCount)
              .withSerializable("extra_evaluation_type", repository.evaluationType)
          } else {
            route = buildCoursePostcard(it.routePath)
          }
          5 -> route = buildNeuralIntroPostcard(it.courseId, it.courseName, it.videoUrl)
          7 -> route = DataStore.classCache?.let { cache ->
            cache.buildTrainingPostcard(
              it.localIndex,
              TrainingType.EVALUATION,
              trainingLocalId = it.courseId,
              trainingName = it.courseName,
              trainingIntro = it.courseIntro,
              duration = it.duration,
              webUrl = it.webUrl,
              audioUrl = it.audioUrl,
              docUrl = it.docUrl,
              evaluationType = repository.evaluationType,
              evaluationSerialNo = repository.getSerialNo()
            )
          }
        }
      }
    }
    return route
  }

  fun findUnfinishedItem(): EvaluationItem? {
    // Items are scanned in repository order, so the first unfinished one is the current step.
    return repository.evaluationItems.firstOrNull { !it.finished }
  }

  override fun createPostcard(): Postcard? {
    val dimensionModel = TrainingModelRegistry.models.firstOrNull { it.type == "dimension" }
    if (dimensionModel is TrainingModel.DimensionModel) {
      // Reads the index without advancing it. isEnabled is what moves it, so calling isEnabled
      // first selects the next game, and the index must stay within dimensionGameList.
      val progress = repository.sharedPreferences.getInt("key_dimension_game_index")
      val dimensionGame = dimensionModel.dimensionGameList[progress]
      return ARouter.getInstance()
        .build("/evaluation/dimension_game_intro")
        .withLong("extra_training_id", dimensionGame.trainingId)
        .withInt("extra_dimension_game_index", progress)
        .withString("extra_local_index", dimensionGame.localIndex)
        .withString("extra_evaluation_serial_no", userId)
        .withInt("EXTRA_TRAINING_DURATION", dimensionGame.duration)
        .withString("extra_training_name", dimensionGame.trainingName)
        .withSerializable("extra_evaluation_type", repository.evaluationType)
    }
    return null
  }

  /**
   * @return 是否可以进行下一个评测
   */
  suspend fun increaseFocusEvaluationProgress(): Boolean {
    // Returns false without saving anything when no item is unfinished. With items [done, open,
    // open], it marks the second one finished and returns true because the third remains.
    val currentItem = findUnfinishedItem() ?: return false
    currentItem.finished = true
    repository.updateEvaluationItem(currentItem)
    return (findUnfinishedItem() != null).also {
      g.a("increaseEvaluationProgress, inProgress = $it")
    }
  }

  suspend fun triggerFocusEvaluationReportPath(): Postcard {
    return ARouter.getInstance().build("/app/main")
      .withSerializable("extra_training_type", TrainingType.EVALUATION)
      .withSerializable("extra_evaluation_type", EvaluationType.FOCUS)
      .apply {
        // The reset runs while the postcard is being built, so the stored items and serial number
        // are already gone when the caller receives it.
        repository.clearEvaluationRecord()
        repository.clearEvaluationItem()
        repository.saveSerialNo("")
      }
  }

  /**
   * The serial number is read at build time, so the postcard carries whatever the repository holds
   * at that moment.
   */
  fun buildNeuralIntroPostcard(trainingId: Long, trainingName: String?, videoUri: String?): Postcard {
    return ARouter.getInstance()
      .build("/evaluation/neural_intro")
      .withLong("extra_training_id", trainingId)
      .withString("extra_training_name", trainingName)
      .withString("extra_evaluation_serial_no", userId)
      .withString("EXTRA_VIDEO_URI", videoUri)
  }

  fun buildCoursePostcard(
    webUrl: String?,
    trainingLocalId: Long = -1,
    trainingName: String = "",
    trainingIntro: String = ""
  ): Postcard? {
    // Returns null when no class cache is loaded, and callers keep that null as their route.
    return DataStore.classCache?.buildEvaluationPostcard(
      TrainingType.EVALUATION,
      repository.evaluationType,
      userId,
      trainingLocalId,
      trainingName,
      trainingIntro,
      webUrl
    )
  }

}
