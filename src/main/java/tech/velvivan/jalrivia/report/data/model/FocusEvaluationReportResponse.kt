package tech.velvivan.jalrivia.report.data.model

import com.google.gson.annotations.SerializedName

/**
 * 评估总报告
 *
 * */
data class FocusEvaluationReportResponse(
    val name: String?,
    val time: String?,
    @SerializedName("evaluationQuestionDimensionReport")
    val questionDimensionReport: QuestionDimensionReport?,
    @SerializedName("relaxFocusReport")
    val neuralFeedbackReport: NeuralFeedbackReport?
)
