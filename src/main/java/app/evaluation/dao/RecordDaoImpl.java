/*
 * Holds the SQL and parameter binding for the evaluation_record table: an adapter that inserts or
 * replaces one record, and a statement that deletes every row. RecordInsertTask and
 * RecordDeleteAllTask use them. The user info is stored as JSON text made by Gson, which
 * RecordQueryTask parses back with UserInfoTypeToken.
 */
package app.evaluation.dao;

import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicBoolean;

import tech.velvivan.jalrivia.evaluation.data.model.EvaluationRecord;
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationUserInfo;
import x0.v.e_2;
import x0.v.i;
import x0.v.m;
import x0.x.a.f.f;

public final class RecordDaoImpl implements RecordDaoMarker {

    public final EvaluationJsonConverter converter = new EvaluationJsonConverter();
    public final i database;
    public final e_2<EvaluationRecord> insertionAdapter;
    public final m deleteAllStatement;

    public RecordDaoImpl(i database) {
        this.database = database;
        insertionAdapter = new e_2<EvaluationRecord>(database) {

            @Override
            public String b() {
                // Seven placeholders match the seven columns. nullif(?, 0) turns an id of 0 into
                // NULL, and OR REPLACE replaces a row that collides on a unique key.
                return "INSERT OR REPLACE INTO `evaluation_record` (`id`,`serial_no`,`local_created`,`local_id`,`local_updated`,`evaluation_user_info`,`finished`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void d(f statement, EvaluationRecord evaluationRecord) {
                EvaluationRecord record = evaluationRecord;
                statement.a.bindLong(1, record.getId());
                if (record.getSerialNo() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, record.getSerialNo());
                }
                statement.a.bindLong(3, record.getLocalCreated());
                if (record.getLocalId() == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, record.getLocalId());
                }
                statement.a.bindLong(5, record.getLocalUpdated());
                // A new Gson is made for each bind and bindString is always used; Gson writes a
                // null user info as the text null, which parses back to null.
                EvaluationUserInfo userInfo = record.getUserInfo();
                String json = new Gson().toJson(userInfo);
                statement.a.bindString(6, json);
                // Stored as 1 or 0; RecordQueryTask reads any nonzero value as true.
                statement.a.bindLong(7, record.getFinished() ? 1 : 0);
            }
        };
        new AtomicBoolean(false);
        deleteAllStatement = new m(database) {

            @Override
            public String b() {
                return "DELETE FROM evaluation_record";
            }
        };
    }
}
