/*
 * Writes a list of QuestionnaireRecord rows through the DAO's insertion adapter as a Callable,
 * between __db.c() and __db.g().
 */
package app.course.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import b1.m;

import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;

public class InsertRecordsCallable implements Callable<kotlin.Unit> {
    public final List<QuestionnaireRecord> records;
    public final QuestionnaireDaoImpl dao;

    public InsertRecordsCallable(QuestionnaireDaoImpl dao, List<QuestionnaireRecord> records) {
        this.dao = dao;
        this.records = records;
    }

    @Override
    public kotlin.Unit call() {
        this.dao.__db.c();
        try {
            this.dao.__insertionAdapterOfQuestionnaireRecord.e(this.records);
            // Reached only when e() finishes without throwing, while g() in the finally block runs
            // on both paths.
            this.dao.__db.l();
            return m.a;
        } finally {
            this.dao.__db.g();
        }
    }
}
