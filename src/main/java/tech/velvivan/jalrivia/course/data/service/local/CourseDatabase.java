/*
 * Declares the Room database for course and questionnaire records: two abstract DAO getters,
 * implemented by CourseDatabase_Impl, and the migration from schema version 1 to 2.
 */
package tech.velvivan.jalrivia.course.data.service.local;

import b1.t.c.DefaultConstructorMarker;
import b1.t.c.Intrinsics;

import app.course.data.dao.CourseDataSource;
import app.course.data.dao.QuestionnaireDao;

import x0.v.RoomDatabase;
import x0.v.p.Migration;
import x0.x.a.SupportSQLiteDatabase;
import x0.x.a.f.FrameworkSQLiteDatabase;

public abstract class CourseDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion(null);
    // Version 1 to 2: course_record is recreated and questionnaire_record is added
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void a(SupportSQLiteDatabase database) {
            Intrinsics.e(database, "database");
            FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) database;
            // Dropping course_record discards every row kept under version 1; the table is then
            // rebuilt empty.
            frameworkDatabase.a.execSQL("DROP TABLE course_record");
            // This table and index definition matches the text CourseDatabase_Impl runs in its
            // create step and checks in its validation, so a migrated database passes the same
            // check. Any change here must be made in all three places.
            frameworkDatabase.a.execSQL("CREATE TABLE IF NOT EXISTS `course_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training_type` INTEGER NOT NULL, `promote_type` INTEGER NOT NULL, `evaluation_type` INTEGER NOT NULL, `local_created` INTEGER, `local_id` TEXT NOT NULL, `courseId` INTEGER NOT NULL, `evaluationSerialNo` TEXT NOT NULL, `record` TEXT NOT NULL, `answers` TEXT NOT NULL, `courseParams` TEXT NOT NULL)");
            frameworkDatabase.a.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_course_record_local_id` ON `course_record` (`local_id`)");
            frameworkDatabase.a.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` INTEGER NOT NULL, `question_text` TEXT NOT NULL, `checked` INTEGER NOT NULL, `checked_index` INTEGER NOT NULL, `checked_option_label` TEXT, `lie_flag` INTEGER NOT NULL, `default_answer` TEXT, `answer_list` TEXT NOT NULL, `serial_no` TEXT NOT NULL)");
            // The unique index means two rows with the same question_id cannot both be stored.
            frameworkDatabase.a.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_questionnaire_record_question_id` ON `questionnaire_record` (`question_id`)");
        }
    };
    /**
     * volatile makes a stored instance visible to every thread that reads the field.
     */
    public static volatile CourseDatabase INSTANCE;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public abstract CourseDataSource getCourseRecordDao();

    public abstract QuestionnaireDao getQuestionnaireDao();
}
