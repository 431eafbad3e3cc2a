/*
 * Reads the first row of the query into an EvaluationRecord for
 * EvaluationRepositoryImpl.getRecord, parsing the user info column from JSON with Gson. It returns
 * null when there is no row. The cursor is closed and v is called on the query in a finally block
 * on every exit.
 */
package app.evaluation.dao;

import android.database.Cursor;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import tech.velvivan.jalrivia.evaluation.data.model.EvaluationRecord;
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationUserInfo;
import x0.v.k;

public class RecordQueryTask implements Callable {

    public final RecordDaoImpl dao;
    public final k query;

    public RecordQueryTask(RecordDaoImpl dao, k query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor cursor = x0.v.q.b.b(dao.database, query, false, null);
        try {
            EvaluationRecord record = null;
            int idColumn = x0.u.a.v(cursor, "id");
            int serialNoColumn = x0.u.a.v(cursor, "serial_no");
            int localCreatedColumn = x0.u.a.v(cursor, "local_created");
            int localIdColumn = x0.u.a.v(cursor, "local_id");
            int localUpdatedColumn = x0.u.a.v(cursor, "local_updated");
            int userInfoColumn = x0.u.a.v(cursor, "evaluation_user_info");
            int finishedColumn = x0.u.a.v(cursor, "finished");
            // Only the first row is read, and the query's LIMIT 1 already caps the result at one
            // row.
            if (cursor.moveToFirst()) {
                // UserInfoTypeToken gives Gson the EvaluationUserInfo type to build. finished maps
                // 0 to false and any other value to true.
                record = new EvaluationRecord(cursor.getInt(idColumn), cursor.getString(serialNoColumn), cursor.getLong(localCreatedColumn), cursor.getString(localIdColumn), cursor.getLong(localUpdatedColumn), (EvaluationUserInfo) new Gson().fromJson(cursor.getString(userInfoColumn), new UserInfoTypeToken().getType()), cursor.getInt(finishedColumn) != 0);
            }
            return record;
        } finally {
            cursor.close();
            query.v();
        }
    }
}
