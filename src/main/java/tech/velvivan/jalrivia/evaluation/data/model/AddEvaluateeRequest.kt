package tech.velvivan.jalrivia.evaluation.data.model

/**
 * 被评估人录入请求
 */
data class AddEvaluateeRequest(
    val evaluationCode: String,// 评估编码
    val name: String,// 姓名
    val tel: String,    // 手机号码
    val sex: Int,    // 性别
    val age: Int    // 年龄
)
