/*
 * Deletes the course_record rows whose local_id matches the given id, using the DAO's shared
 * delete-by-id statement. It binds the parameter before database.c(), then follows the same
 * success and failure steps as DeleteAllCourseRecordsTask.
 */
package app.course.data.dao;

import b1.Unit;

import java.util.concurrent.Callable;

import x0.v.SharedSQLiteStatement;
import x0.x.a.f.FrameworkSQLiteStatement;

public class DeleteQuestionnaireTask implements Callable {

  public DeleteQuestionnaireTask(CourseRecordRoomDao dao,
      String localId) {
    this.dao = dao;
    this.localId = localId;

  }

  @Override
  public Object call() {
    FrameworkSQLiteStatement stmt = this.dao.deleteByLocalIdStatement.a();
    String localId = this.localId;
    // A null id binds NULL, which matches no row, so nothing is deleted.
    if (localId == null) {
      stmt.a.bindNull(1);
    } else {
      stmt.a.bindString(1, localId);
    }

    this.dao.database.c();

    kotlin.Unit result;
    try {
      stmt.b();
      this.dao.database.l();
      result = Unit.a;
    } catch (Throwable e) {
      this.dao.database.g();
      this.dao.deleteByLocalIdStatement.c(stmt);
      throw e;
    }

    this.dao.database.g();
    SharedSQLiteStatement statement = this.dao.deleteByLocalIdStatement;
    if (stmt == statement.c) {
      statement.a_4.set(false);
    }

    return result;
  }

  public final CourseRecordRoomDao dao;

  public final String localId;
}
