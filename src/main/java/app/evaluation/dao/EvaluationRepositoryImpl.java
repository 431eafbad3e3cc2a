/*
 * Implements the repository over one EvaluationDatabase. Each method fetches the record or item
 * DAO, wraps the request in a Callable task, and passes the DAO's database, a flag and the
 * continuation to x0.v.b.a. Writes pass true and reads pass false. Write methods return the
 * suspension marker unchanged and otherwise Unit, while read methods return whatever x0.v.b.a
 * returns.
 */
package app.evaluation.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem;
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationRecord;
import tech.velvivan.jalrivia.evaluation.data.service.local.EvaluationDatabase;
import x0.v.k;

public final class EvaluationRepositoryImpl implements EvaluationRepository {

    /**
     * Supplies both DAOs; set once in the constructor and never reassigned.
     */
    public final EvaluationDatabase database;

    @Override
    public Object clearRecords(Continuation<? super Unit> continuation) {
        // The cast requires recordDao() to return a RecordDaoImpl, because the tasks read its
        // database and deleteAllStatement fields directly.
        RecordDaoImpl dao = (RecordDaoImpl) database.recordDao();
        Object result = x0.v.b.a(dao.database, true, new RecordDeleteAllTask(dao), continuation);
        // COROUTINE_SUSPENDED has to be passed up unchanged so the caller suspends; any other
        // value means the work already completed, and it is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object insertRecord(EvaluationRecord evaluationRecord, Continuation<? super Unit> continuation) {
        RecordDaoImpl dao = (RecordDaoImpl) database.recordDao();
        Object result = x0.v.b.a(dao.database, true, new RecordInsertTask(dao, evaluationRecord), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getAllItems(Continuation<? super List<EvaluationItem>> continuation) {
        ItemDaoImpl dao = (ItemDaoImpl) database.itemDao();
        // Covers the whole evaluation_item table; ItemQueryTask turns every row into one
        // EvaluationItem in the returned list.
        k query = k.l("SELECT * FROM evaluation_item", 0);
        return x0.v.b.a(dao.database, false, new ItemQueryTask(dao, query), continuation);
    }

    @Override
    public Object clearItems(Continuation<? super Unit> continuation) {
        ItemDaoImpl dao = (ItemDaoImpl) database.itemDao();
        Object result = x0.v.b.a(dao.database, true, new ItemDeleteAllTask(dao), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object insertItems(List<EvaluationItem> list, Continuation<? super Unit> continuation) {
        ItemDaoImpl dao = (ItemDaoImpl) database.itemDao();
        Object result = x0.v.b.a(dao.database, true, new ItemsInsertTask(dao, list), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getRecord(Continuation<? super EvaluationRecord> continuation) {
        RecordDaoImpl dao = (RecordDaoImpl) database.recordDao();
        // LIMIT 1 keeps at most one row, so RecordQueryTask yields that record, or null for an
        // empty table.
        k query = k.l("SELECT * FROM evaluation_record LIMIT 1", 0);
        return x0.v.b.a(dao.database, false, new RecordQueryTask(dao, query), continuation);
    }

    @Override
    public Object updateItem(EvaluationItem evaluationItem, Continuation<? super Unit> continuation) {
        ItemDaoImpl dao = (ItemDaoImpl) database.itemDao();
        // ItemUpdateTask matches the row by the item's id, so an item whose id has no stored row
        // changes nothing.
        Object result = x0.v.b.a(dao.database, true, new ItemUpdateTask(dao, evaluationItem), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }


    public EvaluationRepositoryImpl(EvaluationDatabase evaluationDatabase) {
        this.database = evaluationDatabase;
    }
}
