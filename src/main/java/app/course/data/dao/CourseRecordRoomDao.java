/*
 * Holds the prepared SQL for the course_record table: an insert-or-replace adapter and two shared
 * delete statements, all built on the same database. The task classes in this package read these
 * fields and call database.c(), database.l() and database.g() around their work.
 */
package app.course.data.dao;

import tech.velvivan.jalrivia.course.data.model.CourseRecord;
import x0.v.EntityInsertionAdapter;
import x0.v.RoomDatabase;
import x0.v.SharedSQLiteStatement;
import x0.x.a.f.FrameworkSQLiteStatement;

public final class CourseRecordRoomDao implements CourseDataSource {

  public CourseRecordRoomDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<CourseRecord>(database) {
      @Override
      public String b() {
        // nullif(?, 0) stores an id of 0 as NULL and keeps any other id, so a record with id 0
        // goes in with a NULL id while id 7 stays 7. INSERT OR REPLACE overwrites a row that
        // conflicts on a unique key.
        return "INSERT OR REPLACE INTO `course_record` (`id`,`training_type`,`promote_type`,`evaluation_type`,`local_created`,`local_id`,`courseId`,`evaluationSerialNo`,`record`,`answers`,`courseParams`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(FrameworkSQLiteStatement statement, CourseRecord entity) {
        // Positions 1 to 11 follow the column list in b(); int fields are widened to long, and
        // each nullable field binds NULL instead of a value.
        int intValue = entity.getId();
        statement.a.bindLong(1, (long) intValue);
        intValue = entity.getTrainingType();
        statement.a.bindLong(2, (long) intValue);
        intValue = entity.getPromoteType();
        statement.a.bindLong(3, (long) intValue);
        intValue = entity.getEvaluationType();
        statement.a.bindLong(4, (long) intValue);
        if (entity.getLocalCreated() == null) {
          statement.a.bindNull(5);
        } else {
          statement.a.bindLong(5, entity.getLocalCreated());
        }

        if (entity.getLocalId() == null) {
          statement.a.bindNull(6);
        } else {
          statement.a.bindString(6, entity.getLocalId());
        }

        long courseId = entity.getCourseId();
        statement.a.bindLong(7, courseId);
        if (entity.getEvaluationSerialNo() == null) {
          statement.a.bindNull(8);
        } else {
          statement.a.bindString(8, entity.getEvaluationSerialNo());
        }

        if (entity.getRecord() == null) {
          statement.a.bindNull(9);
        } else {
          statement.a.bindString(9, entity.getRecord());
        }

        if (entity.getAnswers() == null) {
          statement.a.bindNull(10);
        } else {
          statement.a.bindString(10, entity.getAnswers());
        }

        if (entity.getCourseParams() == null) {
          statement.a.bindNull(11);
        } else {
          statement.a.bindString(11, entity.getCourseParams());
        }

      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String b() {
        return "DELETE FROM course_record";
      }
    };
    this.deleteByLocalIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String b() {
        // Binding NULL to local_id = ? matches no row, because an SQL comparison with NULL is
        // never true.
        return "DELETE FROM course_record WHERE local_id = ?";
      }
    };
  }

  public final RoomDatabase database;

  public final EntityInsertionAdapter<CourseRecord> insertAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteByLocalIdStatement;

}
