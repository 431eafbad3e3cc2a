/*
 * Empty subclass that fixes List<? extends FocusEvaluationResponse.QuestionInfo> as the type
 * argument of its y0.j.c.c0.a supertype.
 */
package app.content.mapper;

import java.util.List;

import tech.velvivan.jalrivia.course.data.model.FocusEvaluationResponse;

public final class QuestionInfoListType extends y0.j.c.c0.a<List<? extends FocusEvaluationResponse.QuestionInfo>> {
}
