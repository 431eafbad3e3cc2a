/*
 * Suspend storage contract for course records and questionnaires: single and batch inserts, reads,
 * a count, deleting one record by localId, and clearing each kind.
 */
package app.course.data.dao

import tech.velvivan.jalrivia.course.data.model.CourseRecord
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord

interface CourseDao {

  suspend fun insertCourseRecord(record: CourseRecord)

  suspend fun insertQuestionnaire(questionnaire: QuestionnaireRecord)

  suspend fun insertQuestionnaires(questionnaires: List<QuestionnaireRecord>)

  /**
   * Reads the questionnaires filed under serialNo, while getAllCourseRecords takes no filter.
   */
  suspend fun getQuestionnaires(serialNo: String): List<QuestionnaireRecord>

  suspend fun getAllCourseRecords(): List<CourseRecord>

  suspend fun deleteCourseRecordByLocalId(localId: String)

  suspend fun countCourseRecords(): Int

  suspend fun clearQuestionnaires()

  suspend fun clearCourseRecords()
}
