/*
 * Implements TrainingNavigator for the course module by storing, in the shared
 * repository.courseParams, the values the next screen needs and returning an ARouter Postcard for
 * that screen's route. Each build call replaces courseParams with a new CourseParams that holds
 * only its own arguments, so fields it does not pass take the CourseParams defaults and values
 * from any earlier call are lost. The params are set before the Postcard is returned, so they are
 * already in place when the caller navigates with it. The suspend methods hand progress, reset and
 * upload work to the repository and its courseDataService.
 */
package tech.velvivan.jalrivia.course.service

import androidx.core.content.edit
import app.course.mapping.JalriViaStorage
import app.course.repository.CourseRepository
import app.game.index.GameIndex
import app.game.index.GameIndexRegistry
import app.game.index.GameLevel
import app.training.api.TrainingNavigator
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.PromoteType
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.course.data.model.CourseParams

class CourseService(
    val repository: CourseRepository,
    val sharedPreferences: JalriViaStorage
) : TrainingNavigator {

    /**
     * Returns the number of stored course records as counted by courseDataService.
     */
    override suspend fun getProgress(): Int {
        return repository.courseDataService.countCourseRecords()
    }

    override suspend fun awaitReady() {
        repository.clearQuestionnaire()
    }

    /**
     * Clears every key in the preferences, then the questionnaire, then the stored course records;
     * if one step throws, the later steps do not run. The core-ktx edit block does not request
     * commit, so the clear is applied without waiting for the write to finish.
     */
    override suspend fun finishTraining() {
        sharedPreferences.prefs.edit { clear() }
        repository.clearQuestionnaire()
        repository.courseDataService.clearCourseRecords()
    }

    override fun buildResultPostcard(
        localIndex: String,
        trainingType: TrainingType,
        promoteType: PromoteType,
        evaluationType: EvaluationType,
        evaluationSerialNo: String,
        trainingId: Long,
        trainingName: String,
        courseIntro: String,
        totalTime: Int,
        webUrl: String,
        isUpload: Boolean,
        audioUrl: String,
        docUrl: String,
        needAlphaCalculate: Boolean,
        totalRounds: Int
    ): Postcard? {
        // Unknown indexes fall back to the default dispatcher
        val gameIndex = GameIndexRegistry.gameIndexes[localIndex] ?: GameIndex(
            "/default/no_dispatcher", GameLevel.ONE
        )
        // Stores the level of the game that was looked up; for an unknown localIndex the fallback
        // gives GameLevel.ONE's level and the Postcard goes to /default/no_dispatcher. totalTime
        // is saved as duration and isUpload as uploadRecord.
        repository.courseParams = CourseParams(
            totalRounds = totalRounds,
            trainingType = trainingType,
            promoteType = promoteType,
            evaluationType = evaluationType,
            trainingId = trainingId,
            trainingName = trainingName,
            courseIntro = courseIntro,
            evaluationSerialNo = evaluationSerialNo,
            duration = totalTime,
            uploadRecord = isUpload,
            needAlphaCalculate = needAlphaCalculate,
            docUrl = docUrl,
            audioUrl = audioUrl,
            webUrl = webUrl,
            gameLevel = gameIndex.gameLevel.level
        )
        return ARouter.getInstance().build(gameIndex.destRoutePath)
    }

    override fun buildTrainingPostcard(
        trainingType: TrainingType,
        promoteType: PromoteType,
        evaluationType: EvaluationType,
        showComponent: Boolean,
        trainingId: Long,
        trainingName: String,
        courseIntro: String,
        videoTitle: String,
        videoUrl: String,
        audioUrl: String,
        isFree: Boolean,
        isUpload: Boolean
    ): Postcard {
        repository.courseParams = CourseParams(
            trainingType = trainingType,
            promoteType = promoteType,
            evaluationType = evaluationType,
            trainingId = trainingId,
            trainingName = trainingName,
            courseIntro = courseIntro,
            uploadRecord = isUpload,
            audioUrl = audioUrl,
            videoTitle = videoTitle,
            videoUrl = videoUrl,
            isFree = isFree
        )

        // showComponent is not stored in courseParams; it only picks the route, where true opens
        // /course/meditation and false opens /course/video.
        return if (showComponent) {
            ARouter.getInstance().build("/course/meditation")
        } else {
            ARouter.getInstance().build("/course/video")
        }
    }

    override suspend fun runCountdown(
        onStart: () -> Unit,
        doOnTick: (Int) -> Unit,
        doOnFinish: (Int) -> Unit
    ) {
        // Passes the three callbacks to uploadLocalCourseRecord unchanged; the repository decides
        // when each one is called.
        repository.uploadLocalCourseRecord(onStart, doOnTick, doOnFinish)
    }

    override fun buildPromotePostcard(
        trainingType: TrainingType,
        promoteType: PromoteType,
        trainingId: Long,
        trainingName: String,
        pdfUrl: String
    ): Postcard? {
        // courseParams.pdfUrl is the value that DownloadCoursewareAction passes to
        // downloadCourseware and to findCachedFile.
        repository.courseParams =
            CourseParams(
                trainingType = trainingType,
                promoteType = promoteType,
                trainingId = trainingId,
                trainingName = trainingName,
                pdfUrl = pdfUrl
            )
        return ARouter.getInstance().build("/course/courseware")
    }

    override fun buildEvaluationPostcard(
        trainingType: TrainingType,
        evaluationType: EvaluationType,
        evaluationSerialNo: String,
        trainingId: Long,
        trainingName: String,
        videoUrl: String,
        destRoutePath: String
    ): Postcard? {
        repository.courseParams = CourseParams(
            trainingType = trainingType,
            evaluationType = evaluationType,
            evaluationSerialNo = evaluationSerialNo,
            trainingId = trainingId,
            trainingName = trainingName,
            videoUrl = videoUrl
        )
        // Unlike the other build methods, the route here comes from the caller instead of a fixed
        // path.
        return ARouter.getInstance().build(destRoutePath)
    }

    override fun buildReportPostcard(
        trainingType: TrainingType,
        promoteType: PromoteType,
        trainingId: Long,
        homeworkDay: String,
        trainingName: String,
        taskSubject: String,
        taskContent: String
    ): Postcard? {
        // Only this call sets homeworkDay, taskSubject and taskContent; the evaluation fields keep
        // their defaults.
        repository.courseParams = CourseParams(
            trainingType = trainingType,
            promoteType = promoteType,
            trainingId = trainingId,
            trainingName = trainingName,
            homeworkDay = homeworkDay,
            taskSubject = taskSubject,
            taskContent = taskContent
        )
        return ARouter.getInstance().build("/course/class_task")
    }

    override fun buildSummaryPostcard(
        trainingType: TrainingType,
        promoteType: PromoteType,
        evaluationType: EvaluationType,
        evaluationSerialNo: String,
        trainingId: Long,
        trainingName: String,
        videoUrl: String
    ): Postcard {
        // Holds the same fields as the evaluation call plus promoteType, but the route is always
        // /course/relax_video.
        repository.courseParams = CourseParams(
            trainingType = trainingType,
            promoteType = promoteType,
            evaluationType = evaluationType,
            evaluationSerialNo = evaluationSerialNo,
            trainingId = trainingId,
            trainingName = trainingName,
            videoUrl = videoUrl
        )
        return ARouter.getInstance().build("/course/relax_video")
    }
}
