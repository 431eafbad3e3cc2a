package tech.velvivan.jalrivia.evaluation.data.service.local;

import android.content.Context;

import app.evaluation.dao.ItemDaoImpl;
import app.evaluation.dao.ItemDaoMarker;
import app.evaluation.dao.RecordDaoImpl;
import app.evaluation.dao.RecordDaoMarker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import x0.v.h;
import x0.v.i;
import x0.v.j;

public final class EvaluationDatabase_Impl extends EvaluationDatabase {
  public volatile ItemDaoMarker recordDao;
  public volatile RecordDaoMarker itemDao;

  /**
   * Builds the open helper for both tables, then passes a config that wraps it to configuration.a.
   */
  @Override
  public x0.x.a.c f(x0.v.c configuration) {
      j openHelper = new j(configuration, new j.a(1) {

          // Creates both tables and stores the identity hash. The unique index means two
          // evaluation_record rows can never share a serial_no. evaluation_item has no index, so
          // many items may share one serial_no.
          @Override
          public void a(x0.x.a.b db) {
              ((x0.x.a.f.a) db).a.execSQL("CREATE TABLE IF NOT EXISTS `evaluation_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_no` TEXT NOT NULL, `local_created` INTEGER NOT NULL, `local_id` TEXT NOT NULL, `local_updated` INTEGER NOT NULL, `evaluation_user_info` TEXT NOT NULL, `finished` INTEGER NOT NULL)");
              x0.x.a.f.a frameworkDb = (x0.x.a.f.a) db;
              frameworkDb.a.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_evaluation_record_serial_no` ON `evaluation_record` (`serial_no`)");
              frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `evaluation_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_no` TEXT NOT NULL, `type` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `course_name` TEXT NOT NULL, `course_intro` TEXT NOT NULL, `route_path` TEXT NOT NULL, `level` INTEGER NOT NULL, `stage` INTEGER NOT NULL, `local_index` TEXT NOT NULL, `web_url` TEXT NOT NULL, `video_url` TEXT NOT NULL, `doc_url` TEXT NOT NULL, `audio_url` TEXT NOT NULL, `subCategory` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `finished` INTEGER NOT NULL)");
              frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
              // This hash must equal the first hash string passed to j below; change both together
              // when the schema changes.
              frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a277a70605aa183b8862fa291a5b5e71')");
          }

          // Drops both tables. The loop only checks each entry of h for null and throws
          // NullPointerException on a null one.
          @Override
          public void b(x0.x.a.b db) {
              ((x0.x.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `evaluation_record`");
              ((x0.x.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `evaluation_item`");
              List<i.b> list = EvaluationDatabase_Impl.this.h;
              if (list != null) {
                  int size = list.size();
                  for (int i = 0; i < size; i++) {
                      Objects.requireNonNull(EvaluationDatabase_Impl.this.h.get(i));
                  }
              }
          }

          @Override
          public void c(x0.x.a.b db) {
              List<i.b> list = EvaluationDatabase_Impl.this.h;
              if (list != null) {
                  int size = list.size();
                  for (int i = 0; i < size; i++) {
                      Objects.requireNonNull(EvaluationDatabase_Impl.this.h.get(i));
                  }
              }
          }

          @Override
          public void d(x0.x.a.b db) {
              // The database is stored and passed to i before any entry of h is called, so those
              // entries always run after that step.
              EvaluationDatabase_Impl.this.a_4 = db;
              EvaluationDatabase_Impl.this.i(db);
              List<i.b> list = EvaluationDatabase_Impl.this.h;
              if (list != null) {
                  int size = list.size();
                  for (int i = 0; i < size; i++) {
                      EvaluationDatabase_Impl.this.h.get(i).a(db);
                  }
              }
          }

          @Override
          public void e(x0.x.a.b db) {
          }

          @Override
          public void f(x0.x.a.b db) {
              x0.v.q.b.a(db);
          }

          // Compares the expected table schemas with the ones found in the database.
          @Override
          public j.b g(x0.x.a.b db) {
              // The capacities 7 and 18 match the column counts of the two tables.
              HashMap<String, x0.v.q.c.a> columnsRecord = new HashMap<>(7);
              columnsRecord.put("id", new x0.v.q.c.a("id", "INTEGER", true, 1, null, 1));
              columnsRecord.put("serial_no", new x0.v.q.c.a("serial_no", "TEXT", true, 0, null, 1));
              columnsRecord.put("local_created", new x0.v.q.c.a("local_created", "INTEGER", true, 0, null, 1));
              columnsRecord.put("local_id", new x0.v.q.c.a("local_id", "TEXT", true, 0, null, 1));
              columnsRecord.put("local_updated", new x0.v.q.c.a("local_updated", "INTEGER", true, 0, null, 1));
              columnsRecord.put("evaluation_user_info", new x0.v.q.c.a("evaluation_user_info", "TEXT", true, 0, null, 1));
              columnsRecord.put("finished", new x0.v.q.c.a("finished", "INTEGER", true, 0, null, 1));
              HashSet<x0.v.q.c.b> foreignKeysRecord = new HashSet<>(0);
              HashSet<x0.v.q.c.d> indicesRecord = new HashSet<>(1);
              indicesRecord.add(new x0.v.q.c.d("index_evaluation_record_serial_no", true, Arrays.asList("serial_no")));
              x0.v.q.c expectedRecord = new x0.v.q.c("evaluation_record", columnsRecord, foreignKeysRecord, indicesRecord);
              // evaluation_record is checked first. On a mismatch, evaluation_item is not checked
              // at all, and the message shows both the expected and the found schema.
              x0.v.q.c foundRecord = x0.v.q.c.a(db, "evaluation_record");
              if (!expectedRecord.equals(foundRecord)) {
                  return new j.b(false, "evaluation_record(tech.velvivan.jalrivia.evaluation.data.model.EvaluationRecord).\n Expected:\n" + expectedRecord + "\n Found:\n" + foundRecord);
              }
              // These names must match the CREATE statement exactly. subCategory and retryCount
              // are camelCase while the other columns are snake_case, so renaming either in only
              // one place makes validation fail.
              HashMap<String, x0.v.q.c.a> columnsItem = new HashMap<>(18);
              columnsItem.put("id", new x0.v.q.c.a("id", "INTEGER", true, 1, null, 1));
              columnsItem.put("serial_no", new x0.v.q.c.a("serial_no", "TEXT", true, 0, null, 1));
              columnsItem.put("type", new x0.v.q.c.a("type", "INTEGER", true, 0, null, 1));
              columnsItem.put("course_id", new x0.v.q.c.a("course_id", "INTEGER", true, 0, null, 1));
              columnsItem.put("course_name", new x0.v.q.c.a("course_name", "TEXT", true, 0, null, 1));
              columnsItem.put("course_intro", new x0.v.q.c.a("course_intro", "TEXT", true, 0, null, 1));
              columnsItem.put("route_path", new x0.v.q.c.a("route_path", "TEXT", true, 0, null, 1));
              columnsItem.put("level", new x0.v.q.c.a("level", "INTEGER", true, 0, null, 1));
              columnsItem.put("stage", new x0.v.q.c.a("stage", "INTEGER", true, 0, null, 1));
              columnsItem.put("local_index", new x0.v.q.c.a("local_index", "TEXT", true, 0, null, 1));
              columnsItem.put("web_url", new x0.v.q.c.a("web_url", "TEXT", true, 0, null, 1));
              columnsItem.put("video_url", new x0.v.q.c.a("video_url", "TEXT", true, 0, null, 1));
              columnsItem.put("doc_url", new x0.v.q.c.a("doc_url", "TEXT", true, 0, null, 1));
              columnsItem.put("audio_url", new x0.v.q.c.a("audio_url", "TEXT", true, 0, null, 1));
              columnsItem.put("subCategory", new x0.v.q.c.a("subCategory", "INTEGER", true, 0, null, 1));
              columnsItem.put("duration", new x0.v.q.c.a("duration", "INTEGER", true, 0, null, 1));
              columnsItem.put("retryCount", new x0.v.q.c.a("retryCount", "INTEGER", true, 0, null, 1));
              columnsItem.put("finished", new x0.v.q.c.a("finished", "INTEGER", true, 0, null, 1));
              HashSet<x0.v.q.c.b> foreignKeysItem = new HashSet<>(0);
              HashSet<x0.v.q.c.d> indicesItem = new HashSet<>(0);
              x0.v.q.c expectedItem = new x0.v.q.c("evaluation_item", columnsItem, foreignKeysItem, indicesItem);
              x0.v.q.c foundItem = x0.v.q.c.a(db, "evaluation_item");
              if (!expectedItem.equals(foundItem)) {
                  return new j.b(false, "evaluation_item(tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem).\n Expected:\n" + expectedItem + "\n Found:\n" + foundItem);
              }
              // Reached only when both tables match.
              return new j.b(true, null);
          }
      }, "a277a70605aa183b8862fa291a5b5e71", "63ddade5673f1e759d958e37014744ef");
      Context context = configuration.b;
      String name = configuration.c;
      // Throws before any config is built. Only context is required here; name is not checked.
      if (context == null) {
          throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      x0.x.a.c.b config = new x0.x.a.c.b(context, name, openHelper, false);
      return configuration.a.a(config);
  }

  @Override
  public h e() {
      // There are no shadow or view tables; only the two real tables are listed.
      HashMap<String, String> shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> viewTablesMap = new HashMap<>(0);
      return new h(this, shadowTablesMap, viewTablesMap, "evaluation_record", "evaluation_item");
  }

  /**
   * Double-checked locking: the volatile field lets the fast path return without the lock, and the
   * second check inside the lock ensures only one ItemDaoImpl is made per database instance.
   * recordDao() builds an ItemDaoImpl.
   */
  @Override
  public ItemDaoMarker recordDao() {
      ItemDaoMarker itemDaoMarker;
      if (this.recordDao != null) {
          return this.recordDao;
      }
      synchronized (this) {
          if (this.recordDao == null) {
              this.recordDao = new ItemDaoImpl(this);
          }
          itemDaoMarker = this.recordDao;
      }
      return itemDaoMarker;
  }

  /**
   * Same lazy, locked creation; itemDao() builds a RecordDaoImpl once per database instance.
   */
  @Override
  public RecordDaoMarker itemDao() {
      RecordDaoMarker recordDaoMarker;
      if (this.itemDao != null) {
          return this.itemDao;
      }
      synchronized (this) {
          if (this.itemDao == null) {
              this.itemDao = new RecordDaoImpl(this);
          }
          recordDaoMarker = this.itemDao;
      }
      return recordDaoMarker;
  }
}
