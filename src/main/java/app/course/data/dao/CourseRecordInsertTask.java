/*
 * Inserts one CourseRecord through the DAO's insertAdapter. database.c() is called before the
 * insert, and database.l() only after it returns normally. database.g() runs in finally, so it
 * follows both success and a thrown exception. Returns Unit.
 */
package app.course.data.dao;

import b1.Unit;

import java.util.concurrent.Callable;

import tech.velvivan.jalrivia.course.data.model.CourseRecord;
import x0.v.RoomDatabase;

public class CourseRecordInsertTask implements Callable {

  public CourseRecordInsertTask(CourseRecordRoomDao dao,
      CourseRecord record) {
    this.dao = dao;
    this.record = record;

  }

  @Override
  public Object call() {
    RoomDatabase database = this.dao.database;
    database.c();

    try {
      this.dao.insertAdapter.f(this.record);
      this.dao.database.l();
      kotlin.Unit result = Unit.a;
      return result;
    } finally {
      this.dao.database.g();
    }
  }

  public final CourseRecordRoomDao dao;

  public final CourseRecord record;


}
