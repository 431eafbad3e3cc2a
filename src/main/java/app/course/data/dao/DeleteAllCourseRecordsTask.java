/*
 * Empties course_record through the shared delete-all statement, run between database.c() and
 * database.l(). Both paths then call database.g(). Success clears the a_4 flag when stmt is the
 * held c; failure passes stmt to c(stmt) and rethrows.
 */
package app.course.data.dao;

import b1.Unit;

import java.util.concurrent.Callable;

import x0.v.SharedSQLiteStatement;
import x0.x.a.f.FrameworkSQLiteStatement;

public class DeleteAllCourseRecordsTask implements Callable {

  public DeleteAllCourseRecordsTask(CourseRecordRoomDao dao) {
    this.dao = dao;

  }

  @Override
  public Object call() {
    FrameworkSQLiteStatement stmt = this.dao.deleteAllStatement.a();
    this.dao.database.c();

    kotlin.Unit result;
    try {
      stmt.b();
      this.dao.database.l();
      result = Unit.a;
    } catch (Throwable e) {
      this.dao.database.g();
      this.dao.deleteAllStatement.c(stmt);
      throw e;
    }

    this.dao.database.g();
    SharedSQLiteStatement statement = this.dao.deleteAllStatement;
    if (stmt == statement.c) {
      statement.a_4.set(false);
    }

    return result;
  }

  public final CourseRecordRoomDao dao;
}
