/*
 * Applies one QuestionnaireRecord to its row through the DAO's update adapter as a Callable,
 * between __db.c() and __db.g().
 */
package app.course.data.dao;

import java.util.concurrent.Callable;

import b1.m;

import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;

public class UpdateRecordCallable implements Callable<kotlin.Unit> {
    public final QuestionnaireRecord record;
    public final QuestionnaireDaoImpl dao;

    public UpdateRecordCallable(QuestionnaireDaoImpl dao, QuestionnaireRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public kotlin.Unit call() {
        this.dao.__db.c();
        try {
            this.dao.__updateAdapterOfQuestionnaireRecord.e(this.record);
            // Reached only if e() does not throw; the adapter's SQL matches by the record's id, so
            // an id with no row updates nothing.
            this.dao.__db.l();
            return m.a;
        } finally {
            this.dao.__db.g();
        }
    }
}
