/*
 * Implements the training database. It builds an open helper whose callbacks create the
 * training_record_info table with a unique index on course_id, drop that table, and, in g, compare
 * the table found on disk with the expected columns and index. When the two differ, g returns a
 * failure message holding both descriptions. It also builds the g instance for that table and
 * creates TrainingRecordDao_Impl once, on first request.
 */
package tech.velvivan.jalrivia.training.data.service.local;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import v.u.g;
import v.u.j;

public final class TrainingDatabase_Impl extends TrainingDatabase {

  /**
   * volatile, so the unlocked read in getTrainingRecordDao sees a reference that was fully set
   * under the lock.
   */
  public volatile TrainingRecordDao recordDao;

  // Builds the SQLite open helper that creates and validates the schema.
  @Override
  public v.w.a.c a(v.u.b configuration) {
    j openHelper = new j(configuration, new j.a(1) {
      // Creates the table with an autoincrement id key, nullable local_created, local_id,
      // local_updated and eeg columns, and non-null course_id and score. The unique index allows
      // at most one row per course_id. The identity string inserted here is the same as the first
      // string passed after these callbacks.
      @Override
      public void a(v.w.a.b b) {
        ((v.w.a.g.a) b).e.execSQL("CREATE TABLE IF NOT EXISTS `training_record_info` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`local_created` INTEGER, " +
                "`local_id` TEXT, " +
                "`local_updated` INTEGER, " +
                "`course_id` INTEGER NOT NULL, " +
                "`score` INTEGER NOT NULL, " +
                "`eeg` TEXT)");
        ((v.w.a.g.a) b).e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_training_record_info_course_id` ON `training_record_info` (`course_id`)");
        ((v.w.a.g.a) b).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((v.w.a.g.a) b).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1fb2e43f86e6c4ea404cfd6eaad5d98')");
      }

      // Drops the table, then calls b() on each entry of h when h is set.
      @Override
      public void b(v.w.a.b b) {
        ((v.w.a.g.a) b).e.execSQL("DROP TABLE IF EXISTS `training_record_info`");
        if (h != null) {
          for (int i = 0, size = h.size(); i < size; i++) {
            h.get(i).b();
          }
        }
      }

      @Override
      public void c(v.w.a.b _db) {
        if (h != null) {
          for (int i = 0, size = h.size(); i < size; i++) {
            h.get(i).a();
          }
        }
      }

      // Stores the opened database in a_4 and passes it to this database's a before each entry of
      // h receives c().
      @Override
      public void d(v.w.a.b _db) {
        a_4 = _db;
        TrainingDatabase_Impl.this.a(_db);
        if (h != null) {
          for (int i = 0, size = h.size(); i < size; i++) {
            h.get(i).c();
          }
        }
      }

      @Override
      public void e(v.w.a.b b) {
      }

      @Override
      public void f(v.w.a.b _db) {
        v.u.r.b.a(_db);
      }

      // The third argument is true exactly for the columns declared NOT NULL in the create
      // statement (id, course_id and score). For example, if the table on disk lacks eeg, equals
      // fails and the mismatch branch returns false together with the expected and found
      // descriptions.
      @Override
      public j.b g(v.w.a.b _db) {
        // The initial capacity of 7 matches the seven columns put below.
        final HashMap<String, v.u.r.c.a> _columnsTrainingRecordInfo = new HashMap<>(7);
        _columnsTrainingRecordInfo.put("id", new v.u.r.c.a(
            "id",
            "INTEGER",
            true,
            1,
            null,
            1
        ));
        _columnsTrainingRecordInfo.put("local_created", new v.u.r.c.a(
            "local_created",
            "INTEGER",
            false,
            0,
            null,
            1
        ));
        _columnsTrainingRecordInfo.put("local_id", new v.u.r.c.a(
            "local_id",
            "TEXT",
            false,
            0,
            null,
            1
        ));
        _columnsTrainingRecordInfo.put("local_updated", new v.u.r.c.a(
            "local_updated",
            "INTEGER",
            false,
            0,
            null,
            1
        ));
        _columnsTrainingRecordInfo.put("course_id", new v.u.r.c.a(
            "course_id",
            "INTEGER",
            true,
            0,
            null,
            1
        ));
        _columnsTrainingRecordInfo.put("score", new v.u.r.c.a(
            "score",
            "INTEGER",
            true,
            0,
            null,
            1
        ));
        _columnsTrainingRecordInfo.put("eeg", new v.u.r.c.a(
            "eeg",
            "TEXT",
            false,
            0,
            null,
            1
        ));

        // There are no foreign keys, and the single index entry mirrors the unique index on
        // course_id from the create statement.
        final HashSet<v.u.r.c.b> _foreignKeysTrainingRecordInfo = new HashSet<>(0);
        final HashSet<v.u.r.c.d> _indicesTrainingRecordInfo = new HashSet<>(1);
        _indicesTrainingRecordInfo.add(new v.u.r.c.d(
            "index_training_record_info_course_id",
            true,
            Arrays.asList("course_id")
        ));
        final v.u.r.c _infoTrainingRecordInfo = new v.u.r.c(
            "training_record_info",
            _columnsTrainingRecordInfo,
            _foreignKeysTrainingRecordInfo,
            _indicesTrainingRecordInfo
        );
        final v.u.r.c _existingTrainingRecordInfo = v.u.r.c.a(
            _db,
            "training_record_info"
        );
        // Any difference in columns, foreign keys or indices sends the mismatch branch.
        if (!_infoTrainingRecordInfo.equals(_existingTrainingRecordInfo)) {
          return new j.b(
              false,
              "training_record_info(tech.velvivan.jalrivia.training.data.model.TrainingRecordInfo).\n" +
                  " Expected:\n" +
                  _infoTrainingRecordInfo +
                  "\n" +
                  " Found:\n" +
                  _existingTrainingRecordInfo
          );
        }
        return new j.b(true, null);
      }
    }, "a1fb2e43f86e6c4ea404cfd6eaad5d98", "330f79cc2fbf1293a3424b05eb228e25");
    final Context context = configuration.b;
    final String name = configuration.c;
    // A null context fails here, before any helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final v.w.a.c.b _sqliteConfig = new v.w.a.c.b(context, name, openHelper);
    // The returned helper comes from configuration.a, given the context, the database name and the
    // callbacks above.
    final v.w.a.c _sqliteOpenHelper = configuration.a.a(_sqliteConfig);
    return _sqliteOpenHelper;
  }

  // Invalidation tracker watching the training_record_info table.
  @Override
  public g d() {
    // Both maps are empty, so only training_record_info is passed, with no shadow tables or views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new g(this, _shadowTablesMap, _viewTables,
        "training_record_info");
  }

  /**
   * The synchronized re-check means concurrent first calls still share one TrainingRecordDao_Impl.
   */
  @Override
  public TrainingRecordDao getTrainingRecordDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new TrainingRecordDao_Impl(this);
        }
        return recordDao;
      }
    }
  }
}
