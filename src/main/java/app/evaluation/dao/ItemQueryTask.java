/*
 * Reads every row of the query into a list of EvaluationItem for
 * EvaluationRepositoryImpl.getAllItems. Each column index is looked up once before the loop, and
 * then one item is built per row in constructor order. The cursor is closed and v is called on the
 * query in a finally block, so both happen even when reading a row throws.
 */
package app.evaluation.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem;
import x0.v.k;

public class ItemQueryTask implements Callable {
    public final ItemDaoImpl dao;
    public final k query;

    public ItemQueryTask(ItemDaoImpl dao, k query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        ArrayList list;
        Cursor cursor = x0.v.q.b.b(dao.database, query, false, null);
        try {
            int idColumn = x0.u.a.v(cursor, "id");
            int serialNoColumn = x0.u.a.v(cursor, "serial_no");
            int typeColumn = x0.u.a.v(cursor, "type");
            int courseIdColumn = x0.u.a.v(cursor, "course_id");
            int courseNameColumn = x0.u.a.v(cursor, "course_name");
            int courseIntroColumn = x0.u.a.v(cursor, "course_intro");
            int routePathColumn = x0.u.a.v(cursor, "route_path");
            int levelColumn = x0.u.a.v(cursor, "level");
            int stageColumn = x0.u.a.v(cursor, "stage");
            int localIndexColumn = x0.u.a.v(cursor, "local_index");
            int webUrlColumn = x0.u.a.v(cursor, "web_url");
            int videoUrlColumn = x0.u.a.v(cursor, "video_url");
            int docUrlColumn = x0.u.a.v(cursor, "doc_url");
            int audioUrlColumn = x0.u.a.v(cursor, "audio_url");
            int subCategoryColumn = x0.u.a.v(cursor, "subCategory");
            int durationColumn = x0.u.a.v(cursor, "duration");
            int retryCountColumn = x0.u.a.v(cursor, "retryCount");
            int finishedColumn = x0.u.a.v(cursor, "finished");
            // getCount() sizes the list up front; an empty result returns an empty list, not null.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                boolean finished = false;
                // Arguments follow the insert binding order. finished starts false, so a stored 0
                // gives false and any nonzero value, such as 1 or 5, gives true.
                list.add(new EvaluationItem(cursor.getInt(idColumn), cursor.getString(serialNoColumn), cursor.getInt(typeColumn), cursor.getLong(courseIdColumn), cursor.getString(courseNameColumn), cursor.getString(courseIntroColumn), cursor.getString(routePathColumn), cursor.getInt(levelColumn), cursor.getInt(stageColumn), cursor.getString(localIndexColumn), cursor.getString(webUrlColumn), cursor.getString(videoUrlColumn), cursor.getString(docUrlColumn), cursor.getString(audioUrlColumn), cursor.getInt(subCategoryColumn), cursor.getInt(durationColumn), cursor.getInt(retryCountColumn), cursor.getInt(finishedColumn) != 0 ? true : finished));
            }
            return list;
        } finally {
            cursor.close();
            query.v();
        }
    }
}
