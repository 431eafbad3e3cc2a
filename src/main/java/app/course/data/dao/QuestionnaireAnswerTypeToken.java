/*
 * Subclassing fixes List<? extends QuestionnaireRecord.AnswerModel> in the generic superclass,
 * where reflection can read the full type.
 */
package app.course.data.dao;

import java.util.List;

import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;
import y0.j.c.c0.TypeToken;

public final class QuestionnaireAnswerTypeToken extends TypeToken<List<? extends QuestionnaireRecord.AnswerModel>> {

  public QuestionnaireAnswerTypeToken() {
  }
}
