/*
 * Implements CourseDatabase: it builds the open helper for schema version 2, supplies an
 * invalidation tracker over both tables, and creates each DAO once on first request. The helper's
 * delegate holds the create statements for both tables, their unique indexes and the master table
 * in a, and the drop statements in b. Its d stores the opened database and runs the registered
 * callbacks, and its g compares both tables with the expected column and index layout. The
 * identity string written into room_master_table is the same one passed as the first hash to
 * RoomOpenHelper.
 */
package tech.velvivan.jalrivia.course.data.service.local;

import android.content.Context;

import app.course.data.dao.CourseDataSource;
import app.course.data.dao.CourseRecordRoomDao;
import app.course.data.dao.QuestionnaireDao;
import app.course.data.dao.QuestionnaireDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import x0.v.DatabaseConfiguration;
import x0.v.InvalidationTracker;
import x0.v.RoomDatabase;
import x0.v.RoomOpenHelper;
import x0.v.q.DBUtil;
import x0.v.q.TableInfo;
import x0.x.a.SupportSQLiteDatabase;
import x0.x.a.SupportSQLiteOpenHelper;
import x0.x.a.f.FrameworkSQLiteDatabase;

/**
 * The DAO getters return instances created against this database object.
 */
public final class CourseDatabase_Impl extends CourseDatabase {
    /**
     * Both DAO fields start null and are filled by their getters; volatile lets the unlocked first
     * check see an instance another thread stored.
     */
    public volatile CourseDataSource courseRecordDao;
    public volatile QuestionnaireDao questionnaireDao;

    @Override
    public SupportSQLiteOpenHelper f(DatabaseConfiguration configuration) {
        // The 2 given to the delegate matches the target version of MIGRATION_1_2.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {

            @Override
            public void a(SupportSQLiteDatabase database) {
                ((FrameworkSQLiteDatabase) database).a.execSQL("CREATE TABLE IF NOT EXISTS `course_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training_type` INTEGER NOT NULL, `promote_type` INTEGER NOT NULL, `evaluation_type` INTEGER NOT NULL, `local_created` INTEGER, `local_id` TEXT NOT NULL, `courseId` INTEGER NOT NULL, `evaluationSerialNo` TEXT NOT NULL, `record` TEXT NOT NULL, `answers` TEXT NOT NULL, `courseParams` TEXT NOT NULL)");
                FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) database;
                frameworkDatabase.a.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_course_record_local_id` ON `course_record` (`local_id`)");
                frameworkDatabase.a.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` INTEGER NOT NULL, `question_text` TEXT NOT NULL, `checked` INTEGER NOT NULL, `checked_index` INTEGER NOT NULL, `checked_option_label` TEXT, `lie_flag` INTEGER NOT NULL, `default_answer` TEXT, `answer_list` TEXT NOT NULL, `serial_no` TEXT NOT NULL)");
                frameworkDatabase.a.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_questionnaire_record_question_id` ON `questionnaire_record` (`question_id`)");
                // The master row is written with INSERT OR REPLACE, so running this again leaves a
                // single row with id 42.
                frameworkDatabase.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkDatabase.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cba592d86487079466dae33df79c8bda')");
            }

            // Drops use IF EXISTS, so a database missing either table does not fail here.
            @Override
            public void b(SupportSQLiteDatabase database) {
                ((FrameworkSQLiteDatabase) database).a.execSQL("DROP TABLE IF EXISTS `course_record`");
                ((FrameworkSQLiteDatabase) database).a.execSQL("DROP TABLE IF EXISTS `questionnaire_record`");
                // Each registered callback is only checked for null, so a null entry throws
                // NullPointerException and nothing else is called on them.
                List<RoomDatabase.Callback> list = CourseDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(CourseDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void c(SupportSQLiteDatabase database) {
                // Same null-only pass over the callbacks as in b.
                List<RoomDatabase.Callback> list = CourseDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(CourseDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void d(SupportSQLiteDatabase database) {
                // The opened database is stored in mDatabase first, then passed to i and to each
                // callback's a in list order.
                CourseDatabase_Impl.this.mDatabase = database;
                CourseDatabase_Impl.this.i(database);
                List<RoomDatabase.Callback> list = CourseDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CourseDatabase_Impl.this.h.get(i).a(database);
                    }
                }
            }

            @Override
            public void e(SupportSQLiteDatabase database) {
            }

            @Override
            public void f(SupportSQLiteDatabase database) {
                DBUtil.a(database);
            }

            // Compares the tables found in the database with the expected schema
            @Override
            public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase database) {
                // Capacity 11 equals the course_record column count. The third argument is true
                // for every NOT NULL column and false only for local_created, and the fourth is 1
                // only for id, the primary key, matching the create statement.
                HashMap hashMap = new HashMap(11);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("training_type", new TableInfo.Column("training_type", "INTEGER", true, 0, null, 1));
                hashMap.put("promote_type", new TableInfo.Column("promote_type", "INTEGER", true, 0, null, 1));
                hashMap.put("evaluation_type", new TableInfo.Column("evaluation_type", "INTEGER", true, 0, null, 1));
                hashMap.put("local_created", new TableInfo.Column("local_created", "INTEGER", false, 0, null, 1));
                hashMap.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 0, null, 1));
                hashMap.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, 1));
                hashMap.put("evaluationSerialNo", new TableInfo.Column("evaluationSerialNo", "TEXT", true, 0, null, 1));
                hashMap.put("record", new TableInfo.Column("record", "TEXT", true, 0, null, 1));
                hashMap.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, 1));
                hashMap.put("courseParams", new TableInfo.Column("courseParams", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(1);
                // One unique index on local_id, the same one the create statement builds; no
                // foreign keys are expected.
                hashSet2.add(new TableInfo.Index("index_course_record_local_id", true, Arrays.asList("local_id")));
                TableInfo tableInfo = new TableInfo("course_record", hashMap, hashSet, hashSet2);
                TableInfo existing = TableInfo.a(database, "course_record");
                // A mismatch returns at once with the expected and found layouts in the message,
                // so questionnaire_record is not checked.
                if (!tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "course_record(tech.velvivan.jalrivia.course.data.model.CourseRecord).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                // Capacity 10 equals the questionnaire_record columns; checked_option_label and
                // default_answer are the two nullable ones, flagged false.
                HashMap hashMap2 = new HashMap(10);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("question_text", new TableInfo.Column("question_text", "TEXT", true, 0, null, 1));
                hashMap2.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
                hashMap2.put("checked_index", new TableInfo.Column("checked_index", "INTEGER", true, 0, null, 1));
                hashMap2.put("checked_option_label", new TableInfo.Column("checked_option_label", "TEXT", false, 0, null, 1));
                hashMap2.put("lie_flag", new TableInfo.Column("lie_flag", "INTEGER", true, 0, null, 1));
                hashMap2.put("default_answer", new TableInfo.Column("default_answer", "TEXT", false, 0, null, 1));
                hashMap2.put("answer_list", new TableInfo.Column("answer_list", "TEXT", true, 0, null, 1));
                hashMap2.put("serial_no", new TableInfo.Column("serial_no", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(1);
                hashSet4.add(new TableInfo.Index("index_questionnaire_record_question_id", true, Arrays.asList("question_id")));
                TableInfo tableInfo2 = new TableInfo("questionnaire_record", hashMap2, hashSet3, hashSet4);
                TableInfo existing2 = TableInfo.a(database, "questionnaire_record");
                // A successful result is returned only when both tables match.
                if (tableInfo2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "questionnaire_record(tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
            }
        }, "cba592d86487079466dae33df79c8bda", "1959fc3b0aec9b6b9161c2250886e536");
        Context context = configuration.b;
        String name = configuration.c;
        // Without a context the helper cannot be built, and an IllegalArgumentException is thrown
        // instead.
        if (context != null) {
            return configuration.a.a(new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public InvalidationTracker e() {
        // Both maps are passed empty; the tracked tables are course_record and
        // questionnaire_record.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "course_record", "questionnaire_record");
    }

    @Override
    public CourseDataSource getCourseRecordDao() {
        CourseDataSource courseDataSource;
        // Fast path without locking once the DAO exists. If two threads both see null, the first
        // creates a CourseRecordRoomDao inside the lock and the second finds it there, so both
        // return the same instance.
        if (this.courseRecordDao != null) {
            return this.courseRecordDao;
        }
        synchronized (this) {
            if (this.courseRecordDao == null) {
                this.courseRecordDao = new CourseRecordRoomDao(this);
            }
            courseDataSource = this.courseRecordDao;
        }
        return courseDataSource;
    }

    @Override
    public QuestionnaireDao getQuestionnaireDao() {
        QuestionnaireDao questionnaireDao;
        // Same double-checked creation as getCourseRecordDao, producing one QuestionnaireDaoImpl.
        if (this.questionnaireDao != null) {
            return this.questionnaireDao;
        }
        synchronized (this) {
            if (this.questionnaireDao == null) {
                this.questionnaireDao = new QuestionnaireDaoImpl(this);
            }
            questionnaireDao = this.questionnaireDao;
        }
        return questionnaireDao;
    }
}
