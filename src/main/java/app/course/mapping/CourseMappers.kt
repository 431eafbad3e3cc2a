/*
 * Kotlin-facing wrappers that forward each call unchanged to a static function of CourseMapperKt,
 * passing the receiver, where there is one, as the first argument. Nothing is computed here, so
 * results and exceptions come straight from CourseMapperKt.
 */
package app.course.mapping

import tech.velvivan.componentbase.data.model.AnswerInfo
import tech.velvivan.componentbase.data.model.AttentionInfo
import app.learning.model.LearningDimension
import tech.velvivan.jalrivia.course.data.model.BestEegResponse
import tech.velvivan.jalrivia.course.data.model.CourseEvaluationResponse
import tech.velvivan.jalrivia.course.data.model.EvaluationRecordRequest
import tech.velvivan.jalrivia.course.data.model.FocusEvaluationResponse
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord

/* CourseMapperKt's functions under the names and forms Kotlin callers use. */

fun Exception.toCourseException(): Exception = CourseMapperKt.toCourseException(this)

/**
 * Returns the converted exception rather than throwing it, so the caller decides whether to throw.
 */
fun Exception.toEvaluationException(): Exception = CourseMapperKt.toEvaluationException(this)

/**
 * The Kotlin name differs from its target, toTimeFocus, so search for that name when following a
 * call.
 */
fun BestEegResponse.toTimeFocusMap(): Map<Long, Double> = CourseMapperKt.toTimeFocus(this)

/**
 * serialNo is forwarded unchanged as the second argument, after the response.
 */
fun FocusEvaluationResponse.mapToQuestionnaireList(serialNo: String): List<QuestionnaireRecord> =
    CourseMapperKt.mapToQuestionnaireList(this, serialNo)

fun CourseEvaluationResponse.toLearningDimensionList(): List<LearningDimension> = CourseMapperKt.toLearningDimensionList(this)

/**
 * This and the next function take identical arguments and differ only in their target. Both yield
 * EvaluationRecordRequest, the body type that both submit methods of CourseService take.
 */
fun toCourseEvaluationRecordRequest(attentionInfo: AttentionInfo, practiseId: Long, serialNumber: String, answers: List<AnswerInfo>): EvaluationRecordRequest =
    CourseMapperKt.toCourseEvaluationRecordRequest(attentionInfo, practiseId, serialNumber, answers)

fun toFocusEvaluationRecordRequest(attentionInfo: AttentionInfo, practiseId: Long, serialNumber: String, answers: List<AnswerInfo>): EvaluationRecordRequest =
    CourseMapperKt.toFocusEvaluationRecordRequest(attentionInfo, practiseId, serialNumber, answers)
