/*
 * Runs a count query on the DAO's database and turns the first column of the first row into an
 * Integer. The cursor is closed and query.v() is called in finally, so both happen whether reading
 * succeeds or throws.
 */
package app.course.data.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import x0.v.RoomDatabase;
import x0.v.RoomSQLiteQuery;
import x0.v.q.DBUtil;

public class CourseCountTask implements Callable {

  public CourseCountTask(CourseRecordRoomDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;

  }

  // Yields null when the query returns no row or a null count.
  @Override
  public Object call() {
    RoomDatabase database = this.dao.database;
    RoomSQLiteQuery query = this.query;
    Integer count = null;
    Cursor cursor = DBUtil
        .b(database, query, false, null);

    try {
      return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : count;
    } finally {
      cursor.close();
      this.query.v();
    }
  }

  public final CourseRecordRoomDao dao;

  public final RoomSQLiteQuery query;
}
