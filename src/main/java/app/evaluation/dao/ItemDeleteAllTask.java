/*
 * Runs the delete-all item statement for EvaluationRepositoryImpl.clearItems and returns Unit.
 */
package app.evaluation.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import x0.v.m;
import x0.x.a.f.f;

public class ItemDeleteAllTask implements Callable {

    public final ItemDaoImpl dao;

    public ItemDeleteAllTask(ItemDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        // Acquired before dao.database.c(). On failure dao.database.g() runs, the statement goes
        // back through c(acquire), and the Throwable is rethrown.
        final f acquire = dao.deleteAllStatement.a();
        dao.database.c();
        Unit result;
        try {
            acquire.b();
            dao.database.l();
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            dao.database.g();
            dao.deleteAllStatement.c(acquire);
            throw e;
        }
        dao.database.g();
        m deleteAllStatement = dao.deleteAllStatement;
        // Hand the shared statement back so it can be reused
        if (acquire == deleteAllStatement.c) {
            // Reached only when the acquired instance is the one held in the statement's field c.
            deleteAllStatement.a_4.set(false);
        }
        return result;
    }
}
