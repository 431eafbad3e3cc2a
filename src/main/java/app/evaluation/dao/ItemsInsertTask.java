/*
 * Inserts or replaces a whole list of items through the insertion adapter for
 * EvaluationRepositoryImpl.insertItems, then returns Unit.
 */
package app.evaluation.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class ItemsInsertTask implements Callable {
    public final ItemDaoImpl dao;
    public final List items;

    public ItemsInsertTask(ItemDaoImpl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() {
        dao.database.c();
        try {
            // A throw here skips l while g still runs in finally.
            dao.insertionAdapter.e(items);
            dao.database.l();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.g();
        }
    }
}
