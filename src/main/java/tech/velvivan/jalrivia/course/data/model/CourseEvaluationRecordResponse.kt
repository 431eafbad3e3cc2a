/*
 * Holds a course evaluation result; score and avgAttention are non-null, while award, result,
 * stability and immersionSpeed may be null.
 */
package tech.velvivan.jalrivia.course.data.model

data class CourseEvaluationRecordResponse(
    val award: Int?,
    val score: Int,
    val result: Int?,
    val avgAttention: Double,
    val stability: Int?,
    val immersionSpeed: Int?
)
