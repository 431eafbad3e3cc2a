/*
 * Exercises the course database and its DAO directly, without any screen. Before each test the
 * singleton is reset and the database file deleted; the test then opens the database through the
 * Koin provider and wraps it in CourseDaoImpl. Each DAO suspend function is called by blocking on
 * it with runBlocking. Questionnaire records are inserted, read per serial number, updated in
 * place and cleared. Course records are inserted, counted, replaced by local id, deleted and
 * cleared, and a hand-made version 1 file is opened to check the migration to version 2.
 */
package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.course.data.dao.CourseDaoImpl;
import app.course.data.dao.CourseRecordRoomDao;
import app.course.mapping.CourseDatabaseProvider;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.KoinContextHandler;
import org.koin.core.parameter.DefinitionParametersKt;
import org.robolectric.RuntimeEnvironment;
import tech.velvivan.jalrivia.course.data.model.CourseRecord;
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;
import tech.velvivan.jalrivia.course.data.service.local.CourseDatabase;
import tech.velvivan.jalrivia.testing.AppTestRunner;

/**
 * The course store the course screens rest on (CourseDatabase_Impl and CourseDaoImpl): the questionnaire answers kept
 * page by page, the course records kept for upload when the network fails, and the version 1 to 2 migration. The
 * database comes from CourseDatabaseProvider as Koin makes it, and every call goes through the CourseDao suspend
 * functions.
 */
@RunWith(AppTestRunner.class)
public class CourseStoreTest {
    /**
     * The file name the provider opens; deleting the file and building it by hand here only work
     * on that database if the name matches.
     */
    private static final String DB_NAME = "focus_course_course.db";

    private CourseDatabase database;
    private CourseDaoImpl dao;

    @Before
    public void noDatabaseYet() {
        // Clearing the singleton makes the provider build a new database rather than return one
        // from an earlier test; deleting the file keeps rows and schema from carrying over.
        CourseDatabase.INSTANCE = null;
        context().deleteDatabase(DB_NAME);
    }

    @After
    public void closeDatabase() {
        // database stays null when a test fails before opening it.
        if (database != null) {
            database.close();
        }
        // Cleared again so the next test's provider call builds its own database.
        CourseDatabase.INSTANCE = null;
    }

    @Test
    public void questionnaireRecordsAreInsertedReadUpdatedAndCleared() throws Exception {
        openThroughProvider();

        List<QuestionnaireRecord> records = Arrays.asList(
                question(1L, "S1", "A", "第一题"), question(2L, "S1", "B", "第二题"), question(3L, "S2", "C", "第三题"));
        // A suspend function returning Unit gives Unit.INSTANCE back through runBlocking.
        kotlin.Unit unit = run((scope, cont) -> dao.insertQuestionnaires(records, cont));
        assertSame(kotlin.Unit.INSTANCE, unit);

        List<QuestionnaireRecord> s1 = run((scope, cont) -> dao.getQuestionnaires("S1", cont));
        assertEquals(2, s1.size());
        QuestionnaireRecord first = s1.get(0);
        // Rows are inserted with id 0 and come back with a positive id from the table.
        assertTrue(first.getId() > 0);
        assertEquals(1L, first.getQuestionId());
        assertEquals("第一题", first.getQuestionText());
        // These three values are the defaults question() passes: unchecked, index -1 and no label.
        assertFalse(first.getChecked());
        assertEquals(-1, first.getCheckedIndex());
        assertNull(first.getCheckedOptionLabel());
        // The answer list round-trips: label A gives the pairs (A, 是) and (A2, 否).
        assertEquals(Arrays.asList(new QuestionnaireRecord.AnswerModel("A", "是"), new QuestionnaireRecord.AnswerModel("A2", "否")),
                first.getAnswerList());
        // The type witness lets size() be called on the result, since T would otherwise be
        // inferred as Object in a call chain.
        assertEquals(1, this.<List<QuestionnaireRecord>>run((scope, cont) -> dao.getQuestionnaires("S2", cont)).size());
        // An unknown serial number yields an empty list, not null.
        assertEquals(0, this.<List<QuestionnaireRecord>>run((scope, cont) -> dao.getQuestionnaires("none", cont)).size());

        // insertQuestionnaire is the update adapter (UPDATE ... WHERE id = ?): the answer is stored on the same row
        first.setChecked(true);
        first.setCheckedIndex(1);
        first.setCheckedOptionLabel("A2");
        run((scope, cont) -> dao.insertQuestionnaire(first, cont));
        List<QuestionnaireRecord> updated = run((scope, cont) -> dao.getQuestionnaires("S1", cont));
        assertEquals(2, updated.size());
        // equals covers the whole record, id included, so the stored row is the updated one and no
        // second S1 row was added.
        assertEquals(first, updated.get(0));

        run((scope, cont) -> dao.clearQuestionnaires(cont));
        assertEquals(0, this.<List<QuestionnaireRecord>>run((scope, cont) -> dao.getQuestionnaires("S1", cont)).size());
        // a second clear takes the shared DELETE statement again (it was handed back by the first)
        run((scope, cont) -> dao.clearQuestionnaires(cont));
    }

    @Test
    public void courseRecordsAreInsertedCountedDeletedAndCleared() throws Exception {
        openThroughProvider();

        // A count on an empty table is 0.
        assertEquals(Integer.valueOf(0), this.<Integer>run((scope, cont) -> dao.countCourseRecords(cont)));
        CourseRecord one = course("L1", 101L, 1_700_000_000_000L);
        CourseRecord two = course("L2", 102L, null);
        run((scope, cont) -> dao.insertCourseRecord(one, cont));
        run((scope, cont) -> dao.insertCourseRecord(two, cont));
        assertEquals(Integer.valueOf(2), this.<Integer>run((scope, cont) -> dao.countCourseRecords(cont)));

        List<CourseRecord> all = run((scope, cont) -> dao.getAllCourseRecords(cont));
        assertEquals(2, all.size());
        CourseRecord stored = all.get(0);
        assertTrue(stored.getId() > 0);
        assertEquals("L1", stored.getLocalId());
        assertEquals(101L, stored.getCourseId());
        // A set creation time comes back as the same Long, and an absent one stays null.
        assertEquals(Long.valueOf(1_700_000_000_000L), stored.getLocalCreated());
        // The record JSON is kept as plain text.
        assertEquals("{\"score\":90}", stored.getRecord());
        assertNull(all.get(1).getLocalCreated());

        // local_id is unique and the insert is OR REPLACE: the same local id replaces its row
        run((scope, cont) -> dao.insertCourseRecord(course("L2", 202L, null), cont));
        all = run((scope, cont) -> dao.getAllCourseRecords(cont));
        // Replacing L2 still leaves two rows; the replaced row reads back second, with the new
        // course id.
        assertEquals(2, all.size());
        assertEquals(202L, all.get(1).getCourseId());

        run((scope, cont) -> dao.deleteCourseRecordByLocalId("L1", cont));
        // Deleting a local id that is not stored raises nothing and leaves the rows as they are.
        run((scope, cont) -> dao.deleteCourseRecordByLocalId("nothing", cont));
        all = run((scope, cont) -> dao.getAllCourseRecords(cont));
        assertEquals(1, all.size());
        assertEquals("L2", all.get(0).getLocalId());

        run((scope, cont) -> dao.clearCourseRecords(cont));
        // Clearing twice, the second time on an empty table, must also succeed.
        run((scope, cont) -> dao.clearCourseRecords(cont));
        assertEquals(Integer.valueOf(0), this.<Integer>run((scope, cont) -> dao.countCourseRecords(cont)));
        // An empty table reads back as an empty list.
        assertEquals(Collections.emptyList(), this.<List<CourseRecord>>run((scope, cont) -> dao.getAllCourseRecords(cont)));
        // the tasks handed the shared statements back (SharedSQLiteStatement's lock is free again)
        CourseRecordRoomDao roomDao = (CourseRecordRoomDao) database.getCourseRecordDao();
        assertFalse(roomDao.deleteAllStatement.a_4.get());
        assertFalse(roomDao.deleteByLocalIdStatement.a_4.get());
    }

    @Test
    public void aVersion1DatabaseIsMigratedToVersion2() throws Exception {
        // Builds a version 1 file by hand: course_record has only the id and record columns and
        // holds one row, and user_version is set to 1.
        File file = context().getDatabasePath(DB_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE course_record (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, record TEXT)");
        old.execSQL("INSERT INTO course_record (record) VALUES ('old')");
        old.setVersion(1);
        old.close();

        // Opening through the provider finds version 1 and migrates it before the DAO is used.
        openThroughProvider();
        // MIGRATION_1_2 recreated course_record (the old row is gone) and added questionnaire_record
        assertEquals(Integer.valueOf(0), this.<Integer>run((scope, cont) -> dao.countCourseRecords(cont)));
        run((scope, cont) -> dao.insertCourseRecord(course("M1", 7L, null), cont));
        assertEquals(Integer.valueOf(1), this.<Integer>run((scope, cont) -> dao.countCourseRecords(cont)));
        // The questionnaire table exists after the migration, so inserting into it and reading
        // from it work.
        run((scope, cont) -> dao.insertQuestionnaires(Collections.singletonList(question(9L, "M", "A", "题")), cont));
        assertEquals(1, this.<List<QuestionnaireRecord>>run((scope, cont) -> dao.getQuestionnaires("M", cont)).size());
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("PRAGMA user_version")) {
            assertTrue(cursor.moveToFirst());
            assertEquals(2, cursor.getInt(0));
        }
    }

    /**
     * Calls the provider's factory twice with the same arguments; both calls must return one
     * database object, which the DAO then wraps.
     */
    private void openThroughProvider() {
        e1.b.c.p.a scope = new e1.b.c.p.a(KoinContextHandler.INSTANCE.get().get_scopeRegistry().getRootScope());
        e1.b.c.m.a parameters = new e1.b.c.m.a(DefinitionParametersKt.emptyParametersHolder());
        database = (CourseDatabase) CourseDatabaseProvider.INSTANCE.g(scope, parameters);
        assertSame(database, CourseDatabaseProvider.INSTANCE.g(scope, parameters));
        dao = new CourseDaoImpl(database);
    }

    /**
     * Blocks the test thread until the suspend call completes and returns its result; a failure
     * inside the block is rethrown here.
     */
    private <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds an unsaved questionnaire row (id 0) with two answers, LABEL and LABEL2, unchecked and
     * with check index -1.
     */
    private static QuestionnaireRecord question(long questionId, String serialNo, String label, String text) {
        List<QuestionnaireRecord.AnswerModel> answers = new ArrayList<>();
        answers.add(new QuestionnaireRecord.AnswerModel(label, "是"));
        answers.add(new QuestionnaireRecord.AnswerModel(label + "2", "否"));
        return new QuestionnaireRecord(0, questionId, text, false, -1, null, false, null, answers, serialNo);
    }

    /**
     * Builds an unsaved course record (id 0) under LOCALID, whose record text is a fixed score
     * JSON.
     */
    private static CourseRecord course(String localId, long courseId, Long created) {
        return new CourseRecord(0, 1, 0, 0, created, localId, courseId, "E-" + localId, "{\"score\":90}", "[]", "{}");
    }
}
