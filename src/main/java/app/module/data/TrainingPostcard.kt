package app.module.data

import app.training.api.TrainingNavigator
import com.alibaba.android.arouter.facade.Postcard
import common.buildTrainingPostcard as buildGamePostcard
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.course.service.CourseService

/**
 * The game's postcard for localIndex (common.buildTrainingPostcard under this caller's names); the CourseParams
 * that call stores also get retryCount, which the game's retry dialog reads.
 */
fun TrainingNavigator.buildTrainingPostcard(
    localIndex: String, trainingType: TrainingType,
    evaluationType: EvaluationType = EvaluationType.COURSE, serialNo: String = "", courseId: Long = -1,
    courseName: String = "", duration: Int = 0, audioUri: String = "", docUrl: String = "", retryCount: Int = 0
): Postcard? = buildGamePostcard(localIndex, trainingType, evaluationType, serialNo, courseId, courseName,
        duration = duration, audioUrl = audioUri, docUrl = docUrl)
    .also { (this as CourseService).repository.courseParams.retryCount = retryCount }
