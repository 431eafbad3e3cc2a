/*
 * Updates one stored item through the update adapter for EvaluationRepositoryImpl.updateItem and
 * returns Unit.
 */
package app.evaluation.dao;

import java.util.concurrent.Callable;

import tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem;

public class ItemUpdateTask implements Callable {
    public final ItemDaoImpl dao;
    public final EvaluationItem item;

    public ItemUpdateTask(ItemDaoImpl dao, EvaluationItem item) {
        this.dao = dao;
        this.item = item;
    }

    @Override
    public Object call() {
        dao.database.c();
        try {
            // If e throws, l is skipped while g still runs from the finally block.
            dao.updateAdapter.e(item);
            dao.database.l();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.g();
        }
    }
}
