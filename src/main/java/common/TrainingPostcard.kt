package common

import app.training.api.TrainingNavigator
import com.alibaba.android.arouter.facade.Postcard
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.PromoteType
import tech.velvivan.componentbase.data.model.TrainingType

/**
 * The game postcard for a course module index (TrainingNavigator.buildResultPostcard) under the
 * names the evaluation steps pass; the record is uploaded.
 */
fun TrainingNavigator.buildTrainingPostcard(
    localIndex: String,
    trainingType: TrainingType,
    evaluationType: EvaluationType = EvaluationType.FOCUS,
    evaluationSerialNo: String = "",
    trainingLocalId: Long = -1,
    trainingName: String = "",
    trainingIntro: String = "",
    duration: Int = 0,
    webUrl: String = "",
    audioUrl: String = "",
    docUrl: String = ""
): Postcard? = buildResultPostcard(
    localIndex, trainingType, PromoteType.FOCUS, evaluationType, evaluationSerialNo, trainingLocalId,
    trainingName, trainingIntro, duration, webUrl, true, audioUrl, docUrl, false, 0
)
