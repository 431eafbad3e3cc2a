package app.course.data.dao;

import b1.Unit;
import b1.q.Continuation;

import java.util.List;

import tech.velvivan.jalrivia.course.data.model.CourseRecord;
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;

/**
 * Persistence contract in suspend style. Each method takes a Continuation and returns either its
 * result or the coroutine-suspended marker.
 */
public interface CourseDao {

  Object insertCourseRecord(CourseRecord record, Continuation<? super Unit> continuation);

  Object insertQuestionnaire(QuestionnaireRecord questionnaire, Continuation<? super Unit> continuation);

  Object insertQuestionnaires(List<QuestionnaireRecord> questionnaires, Continuation<? super Unit> continuation);

  /**
   * Returns only questionnaires whose serial number equals serialNo.
   */
  Object getQuestionnaires(String serialNo, Continuation<? super List<QuestionnaireRecord>> continuation);

  Object getAllCourseRecords(Continuation<? super List<CourseRecord>> continuation);

  Object deleteCourseRecordByLocalId(String localId, Continuation<? super Unit> continuation);

  Object countCourseRecords(Continuation<? super Integer> continuation);

  Object clearQuestionnaires(Continuation<? super Unit> continuation);

  Object clearCourseRecords(Continuation<? super Unit> continuation);
}
