/*
 * Implements CourseDao by handing each call to one of two DAOs taken from the shared
 * CourseDatabase. The work is wrapped in a Callable task and passed to CoroutinesRoom.a, with true
 * as the second argument for writes and false for reads. Write methods return the coroutine
 * suspension marker unchanged when CoroutinesRoom.a suspends, and Unit otherwise. Read methods
 * hand back whatever CoroutinesRoom.a returns: either the marker or the result itself. Each DAO
 * getter result is cast to a concrete class, so any other implementation fails with
 * ClassCastException.
 */
package app.course.data.dao;

import b1.Unit;
import kotlin.coroutines.Continuation;
import b1.q.j.CoroutineSingletons;
import b1.t.c.Intrinsics;

import java.util.List;
import java.util.Objects;

import tech.velvivan.jalrivia.course.data.model.CourseRecord;
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;
import tech.velvivan.jalrivia.course.data.service.local.CourseDatabase;
import x0.v.CoroutinesRoom;
import x0.v.RoomSQLiteQuery;

public final class CourseDaoImpl implements CourseDao {

  public CourseDaoImpl(CourseDatabase courseDatabase) {
    Intrinsics.e(courseDatabase, "courseDatabase");
    database = courseDatabase;

  }

  @Override
  public Object insertCourseRecord(CourseRecord record, Continuation<? super kotlin.Unit> continuation) {
    // Cast to CourseRecordRoomDao because both CourseRecordInsertTask and the database argument
    // below need that class's fields.
    CourseRecordRoomDao localDao = (CourseRecordRoomDao) this.database
        .getCourseRecordDao();

    Object res = CoroutinesRoom
        .a(localDao.database, true, new CourseRecordInsertTask(localDao, record), continuation);
    // Returning the marker tells the caller the coroutine suspended; the Unit below is only
    // reached when the work finished without suspending.
    if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return res;
    }

    return Unit.a;
  }

  @Override
  public Object insertQuestionnaire(QuestionnaireRecord questionnaire, Continuation<? super kotlin.Unit> continuation) {
    QuestionnaireDaoImpl localDao = (QuestionnaireDaoImpl) this.database
        .getQuestionnaireDao();

    Object res = CoroutinesRoom
        .a(localDao.__db, true, new UpdateRecordCallable(localDao, questionnaire), continuation);
    if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return res;
    }

    return Unit.a;
  }

  @Override
  public Object insertQuestionnaires(List<QuestionnaireRecord> questionnaires, Continuation<? super kotlin.Unit> continuation) {
    QuestionnaireDaoImpl localDao = (QuestionnaireDaoImpl) this.database
        .getQuestionnaireDao();

    Object res = CoroutinesRoom
        .a(localDao.__db, true, new InsertRecordsCallable(localDao, questionnaires), continuation);
    if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return res;
    }

    return Unit.a;
  }

  @Override
  public Object getQuestionnaires(String serialNo, Continuation<? super List<QuestionnaireRecord>> continuation) {
    QuestionnaireDaoImpl localDao = (QuestionnaireDaoImpl) this.database
        .getQuestionnaireDao();
    Objects.requireNonNull(localDao);

    // The second argument of RoomSQLiteQuery.l matches the placeholder count: 1 here for
    // serial_no, and 0 for the queries without parameters.
    RoomSQLiteQuery query = RoomSQLiteQuery.l("SELECT * FROM questionnaire_record WHERE serial_no = ?", 1);
    // A null serial number takes the q(1) branch instead of r(1, serialNo), so r never receives
    // null.
    if (serialNo == null) {
      query.q(1);
    } else {
      query.r(1, serialNo);
    }

    Object res = CoroutinesRoom
        .a(localDao.__db, false, new QueryAllCallable(localDao, query), continuation);

    // Returned as is: either the suspension marker or the List of QuestionnaireRecord.
    return res;
  }

  @Override
  public Object getAllCourseRecords(Continuation<? super List<CourseRecord>> continuation) {
    CourseRecordRoomDao localDao = (CourseRecordRoomDao) this.database
        .getCourseRecordDao();
    Objects.requireNonNull(localDao);

    RoomSQLiteQuery query = RoomSQLiteQuery.l("SELECT * FROM course_record ", 0);
    Object res = CoroutinesRoom
        .a(localDao.database, false, new CourseRecordQueryTask(localDao, query), continuation);

    return res;
  }

  @Override
  public Object deleteCourseRecordByLocalId(String localId, Continuation<? super kotlin.Unit> continuation) {
    CourseRecordRoomDao localDao = (CourseRecordRoomDao) this.database
        .getCourseRecordDao();

    // Deletes the course_record rows whose local_id equals localId, through
    // DeleteQuestionnaireTask.
    Object res = CoroutinesRoom
        .a(localDao.database, true, new DeleteQuestionnaireTask(localDao, localId), continuation);
    if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return res;
    }

    return Unit.a;
  }

  @Override
  public Object countCourseRecords(Continuation<? super Integer> continuation) {
    CourseRecordRoomDao localDao = (CourseRecordRoomDao) this.database
        .getCourseRecordDao();
    Objects.requireNonNull(localDao);

    // COUNT(id) counts non-null ids, and in SQL it still yields one row holding 0 on an empty
    // table, so CourseCountTask returns 0 rather than null there.
    RoomSQLiteQuery query = RoomSQLiteQuery.l("SELECT COUNT(id) FROM course_record", 0);
    Object res = CoroutinesRoom
        .a(localDao.database, false, new CourseCountTask(localDao, query), continuation);

    return res;
  }

  @Override
  public Object clearQuestionnaires(Continuation<? super kotlin.Unit> continuation) {
    QuestionnaireDaoImpl localDao = (QuestionnaireDaoImpl) this.database
        .getQuestionnaireDao();

    Object res = CoroutinesRoom
        .a(localDao.__db, true, new DeleteAllCallable(localDao), continuation);
    if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return res;
    }

    return Unit.a;
  }

  @Override
  public Object clearCourseRecords(Continuation<? super kotlin.Unit> continuation) {
    CourseRecordRoomDao localDao = (CourseRecordRoomDao) this.database
        .getCourseRecordDao();

    Object res = CoroutinesRoom
        .a(localDao.database, true, new DeleteAllCourseRecordsTask(localDao), continuation);
    if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return res;
    }

    return Unit.a;
  }

  /**
   * Source of both DAOs; each method fetches its DAO from it on every call instead of keeping one.
   */
  public final CourseDatabase database;

}
