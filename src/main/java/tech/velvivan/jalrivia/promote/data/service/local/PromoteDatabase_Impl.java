/*
 * Concrete database holding one table, promote_record_info. Method a builds an open callback whose
 * hooks create the table, its unique index on plan_item_id and a master row holding a fixed hash.
 * The hooks also drop the table, call each entry of the list h on create, open and drop, and
 * compare the on-disk table with the expected columns and index. Method a then builds the helper
 * from the configuration's context and name. d names the single table for g, and
 * getPromoteRecordDao builds one PromoteRecordDao_Impl on first request and reuses it.
 */
package tech.velvivan.jalrivia.promote.data.service.local;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import v.u.g;
import v.u.i;
import v.u.j;

public final class PromoteDatabase_Impl extends PromoteDatabase {
  /**
   * Volatile, so a DAO built under the lock in getPromoteRecordDao is visible to threads that read
   * the field without locking.
   */
  public volatile PromoteRecordDao _promoteRecordDao;

  @Override
  public v.w.a.c a(v.u.b configuration) {
    j openCallback = new j(configuration, new j.a(1) {
      // creates all tables
      @Override
      public void a(v.w.a.b db) {
        ((v.w.a.g.a) db).e
            .execSQL("CREATE TABLE IF NOT EXISTS `promote_record_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `local_id` TEXT NOT NULL, `local_created` INTEGER NOT NULL, `local_updated` INTEGER NOT NULL, `plan_item_id` INTEGER NOT NULL, `score` INTEGER NOT NULL, `eeg` TEXT)");
        v.w.a.g.a database = (v.w.a.g.a) db;
        // Under SQLite's default conflict handling, the unique index rejects a second row with a
        // plan_item_id that is already stored.
        database.e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_promote_record_info_plan_item_id` ON `promote_record_info` (`plan_item_id`)");
        database.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id, so running creation again
        // overwrites the stored hash instead of adding rows.
        database.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b3e85126deb7ef6bb92ddcc773ea838')");
      }

      // drops all tables
      @Override
      public void b(v.w.a.b db) {
        ((v.w.a.g.a) db).e.execSQL("DROP TABLE IF EXISTS `promote_record_info`");
        // h may be null, so each loop checks it first; entries are called in list order.
        if (PromoteDatabase_Impl.this.h != null) {
          int size = PromoteDatabase_Impl.this.h.size();
          for (int index = 0; index < size; index++) {
            PromoteDatabase_Impl.this.h.get(index).b();
          }
        }
      }

      // database created
      @Override
      public void c(v.w.a.b db) {
        if (PromoteDatabase_Impl.this.h != null) {
          int size = PromoteDatabase_Impl.this.h.size();
          for (int index = 0; index < size; index++) {
            PromoteDatabase_Impl.this.h.get(index).a();
          }
        }
      }

      // database opened
      @Override
      public void d(v.w.a.b db) {
        // The opened db is stored in a_4 before a(db) and the callbacks run, so both see the field
        // already set.
        PromoteDatabase_Impl.this.a_4 = db;
        PromoteDatabase_Impl.this.a(db);
        List<i.b> callbacks = PromoteDatabase_Impl.this.h;
        if (callbacks != null) {
          int size = callbacks.size();
          for (int index = 0; index < size; index++) {
            PromoteDatabase_Impl.this.h.get(index).c();
          }
        }
      }

      @Override
      public void e(v.w.a.b db) {}

      // before migration
      @Override
      public void f(v.w.a.b db) {
        v.u.r.b.a(db);
      }

      // validates the existing schema
      @Override
      public j.b g(v.w.a.b db) {
        // Capacity 7 matches the seven expected columns. The boolean follows the NOT NULL
        // constraints of the create statement, false only for eeg, and the fourth argument is 1
        // only for the primary key id.
        HashMap<String, v.u.r.c.a> columnsPromoteRecordInfo = new HashMap<>(7);
        columnsPromoteRecordInfo.put("id", new v.u.r.c.a("id", "INTEGER", true, 1, null, 1));
        columnsPromoteRecordInfo.put("local_id", new v.u.r.c.a("local_id", "TEXT", true, 0, null, 1));
        columnsPromoteRecordInfo.put("local_created", new v.u.r.c.a("local_created", "INTEGER", true, 0, null, 1));
        columnsPromoteRecordInfo.put("local_updated", new v.u.r.c.a("local_updated", "INTEGER", true, 0, null, 1));
        columnsPromoteRecordInfo.put("plan_item_id", new v.u.r.c.a("plan_item_id", "INTEGER", true, 0, null, 1));
        columnsPromoteRecordInfo.put("score", new v.u.r.c.a("score", "INTEGER", true, 0, null, 1));
        columnsPromoteRecordInfo.put("eeg", new v.u.r.c.a("eeg", "TEXT", false, 0, null, 1));
        // No foreign keys are expected, so this set stays empty.
        HashSet<v.u.r.c.b> foreignKeysPromoteRecordInfo = new HashSet<>(0);
        HashSet<v.u.r.c.d> indicesPromoteRecordInfo = new HashSet<>(1);
        // The true flag corresponds to the UNIQUE index created above, over plan_item_id alone.
        indicesPromoteRecordInfo.add(new v.u.r.c.d("index_promote_record_info_plan_item_id", true,
            Arrays.asList(new String[]{"plan_item_id"})));
        v.u.r.c infoPromoteRecordInfo = new v.u.r.c("promote_record_info", columnsPromoteRecordInfo,
            foreignKeysPromoteRecordInfo, indicesPromoteRecordInfo);
        // Reads the table as it exists in db, for comparison with the expected description.
        v.u.r.c existingPromoteRecordInfo = v.u.r.c.a(db, "promote_record_info");
        // When the two descriptions differ, the result is false with a message printing both;
        // otherwise it is true with a null message.
        if (!infoPromoteRecordInfo.equals(existingPromoteRecordInfo)) {
          return new j.b(false,
              "promote_record_info(tech.velvivan.jalrivia.promote.data.model.PromoteRecordInfo).\n Expected:\n"
              + infoPromoteRecordInfo + "\n Found:\n" + existingPromoteRecordInfo);
        }
        return new j.b(true, null);
      }
    }, "6b3e85126deb7ef6bb92ddcc773ea838", "1237420f85901bbbb45b8b5f9387561f");
    // The context must be set; the check runs after the callback is built and throws
    // IllegalArgumentException when the context is null.
    Context context = configuration.b;
    String name = configuration.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    v.w.a.c.b sqliteConfig = new v.w.a.c.b(context, name, openCallback);
    return configuration.a.a(sqliteConfig);
  }

  @Override
  public g d() {
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    return new g(this, shadowTablesMap, viewTables, "promote_record_info");
  }

  @Override
  public PromoteRecordDao getPromoteRecordDao() {
    // Double-checked: the unlocked read avoids locking once the field is set, and the second check
    // under the lock keeps two threads from each building a DAO.
    if (_promoteRecordDao != null) {
      return _promoteRecordDao;
    } else {
      synchronized (this) {
        if (_promoteRecordDao == null) {
          _promoteRecordDao = new PromoteRecordDao_Impl(this);
        }
        return _promoteRecordDao;
      }
    }
  }
}
