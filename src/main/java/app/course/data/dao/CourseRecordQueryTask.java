/*
 * Reads every row the given query returns into CourseRecord objects;
 * CourseDaoImpl.getAllCourseRecords uses it. Column positions are looked up by name once, then
 * each row is read by position and passed to the CourseRecord constructor in column order. Only
 * local_created is checked for null and kept as a nullable Long. The cursor is closed and
 * query.v() is called in finally, so an exception while reading still reaches both steps. The list
 * is only returned when every row was read.
 */
package app.course.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import tech.velvivan.jalrivia.course.data.model.CourseRecord;
import x0.v.RoomSQLiteQuery;
import x0.v.q.DBUtil;

public class CourseRecordQueryTask implements Callable {

  public CourseRecordQueryTask(CourseRecordRoomDao dao,
      RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;

  }

  @Override
  public Object call() {
    Cursor cursor = DBUtil
        .b(this.dao.database, this.query, false, null);

    ArrayList<CourseRecord> records;
    try {
      int idColumn = x0.u.a.v(cursor, "id");
      int trainingTypeColumn = x0.u.a.v(cursor, "training_type");
      int promoteTypeColumn = x0.u.a.v(cursor, "promote_type");
      int evaluationTypeColumn = x0.u.a.v(cursor, "evaluation_type");
      int localCreatedColumn = x0.u.a.v(cursor, "local_created");
      int localIdColumn = x0.u.a.v(cursor, "local_id");
      int courseIdColumn = x0.u.a.v(cursor, "courseId");
      int evaluationSerialNoColumn = x0.u.a.v(cursor, "evaluationSerialNo");
      int recordColumn = x0.u.a.v(cursor, "record");
      int answersColumn = x0.u.a.v(cursor, "answers");
      int courseParamsColumn = x0.u.a.v(cursor, "courseParams");
      // Sized to the row count so the list need not grow while rows are added.
      records = new ArrayList<>(cursor.getCount());

      // A cursor starts before the first row, so moveToNext reads row one first and returns false
      // after the last row, which leaves an empty list for an empty table.
      while (cursor.moveToNext()) {
        int id = cursor.getInt(idColumn);
        int trainingType = cursor.getInt(trainingTypeColumn);
        int promoteType = cursor.getInt(promoteTypeColumn);
        int evaluationType = cursor.getInt(evaluationTypeColumn);
        Long localCreated = cursor.isNull(localCreatedColumn) ? null : cursor.getLong(localCreatedColumn);
        String localId = cursor.getString(localIdColumn);
        long courseId = cursor.getLong(courseIdColumn);
        String evaluationSerialNo = cursor.getString(evaluationSerialNoColumn);
        String record = cursor.getString(recordColumn);
        String answers = cursor.getString(answersColumn);
        String courseParams = cursor.getString(courseParamsColumn);
        CourseRecord courseRecord = new CourseRecord(id, trainingType, promoteType, evaluationType, localCreated, localId, courseId, evaluationSerialNo, record, answers, courseParams);
        records.add(courseRecord);
      }
    } finally {
      cursor.close();
      this.query.v();
    }

    return records;
  }

  public final CourseRecordRoomDao dao;

  public final RoomSQLiteQuery query;
}
