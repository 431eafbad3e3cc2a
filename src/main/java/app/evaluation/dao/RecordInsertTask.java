/*
 * Inserts or replaces one record through the insertion adapter for
 * EvaluationRepositoryImpl.insertRecord, then returns Unit.
 */
package app.evaluation.dao;

import java.util.concurrent.Callable;

import tech.velvivan.jalrivia.evaluation.data.model.EvaluationRecord;

public class RecordInsertTask implements Callable {

    public final RecordDaoImpl dao;
    public final EvaluationRecord record;

    public RecordInsertTask(RecordDaoImpl dao, EvaluationRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Object call() {
        dao.database.c();
        try {
            // Uses f with a single record, where ItemsInsertTask uses e with a list; a throw skips
            // l while g still runs.
            dao.insertionAdapter.f(record);
            dao.database.l();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.g();
        }
    }
}
