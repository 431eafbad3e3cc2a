package tech.velvivan.jalrivia.report.data.model

import com.google.gson.annotations.SerializedName

/**
 * 评估详细测评报告
 *
 * */
data class EvaluationRecordResponse(
    // 静心数据
    val meditation: DetailEvaluationReport?,
    // 神馈
    @SerializedName("nerualfeedback")
    val neuralFeedback: DetailEvaluationReport?,
    // 脑力维度
    val dimension: List<DimensionReport>?,
    // 心态维度
    val mentality: List<DimensionReport>?
)
