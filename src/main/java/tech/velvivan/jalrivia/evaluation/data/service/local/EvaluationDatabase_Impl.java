/*
 * Implements EvaluationDatabase on Room's open-helper classes for two tables, evaluation_record
 * and evaluation_item. f wraps a RoomOpenHelper around a delegate whose methods create both
 * tables, drop them, record the opened database and notify callbacks, and compare the live schema
 * with the expected columns and indices. f then passes a configuration built from the incoming
 * context and name to configuration.a.a and returns the result. e registers both tables with an
 * InvalidationTracker. itemDao and recordDao each build their DAO lazily, at most once per
 * instance.
 */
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

import x0.v.DatabaseConfiguration;
import x0.v.InvalidationTracker;
import x0.v.RoomDatabase;
import x0.v.RoomOpenHelper;
import x0.v.q.DBUtil;
import x0.v.q.TableInfo;
import x0.x.a.SupportSQLiteDatabase;
import x0.x.a.SupportSQLiteOpenHelper;
import x0.x.a.f.FrameworkSQLiteDatabase;

public final class EvaluationDatabase_Impl extends EvaluationDatabase {
  /**
   * Both DAO fields start null and are filled on first request. They are volatile so that a value
   * written under the lock is visible to the unlocked fast-path read.
   */
  public volatile ItemDaoMarker itemDao;
  public volatile RecordDaoMarker recordDao;

  @Override
  public SupportSQLiteOpenHelper f(DatabaseConfiguration configuration) {
      // The first hash string passed after the delegate equals the identity_hash that a writes
      // into room_master_table, so keep the two identical.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

          @Override
          public void a(SupportSQLiteDatabase db) {
              ((FrameworkSQLiteDatabase) db).a.execSQL("CREATE TABLE IF NOT EXISTS `evaluation_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_no` TEXT NOT NULL, `local_created` INTEGER NOT NULL, `local_id` TEXT NOT NULL, `local_updated` INTEGER NOT NULL, `evaluation_user_info` TEXT NOT NULL, `finished` INTEGER NOT NULL)");
              FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
              // The unique index on serial_no makes a plain insert of a second evaluation_record
              // row with an existing serial_no fail.
              frameworkDb.a.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_evaluation_record_serial_no` ON `evaluation_record` (`serial_no`)");
              // Column names here mix snake_case and camelCase (subCategory, retryCount). They
              // must match columnsItem in g exactly, or validation reports a mismatch.
              frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `evaluation_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_no` TEXT NOT NULL, `type` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `course_name` TEXT NOT NULL, `course_intro` TEXT NOT NULL, `route_path` TEXT NOT NULL, `level` INTEGER NOT NULL, `stage` INTEGER NOT NULL, `local_index` TEXT NOT NULL, `web_url` TEXT NOT NULL, `video_url` TEXT NOT NULL, `doc_url` TEXT NOT NULL, `audio_url` TEXT NOT NULL, `subCategory` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `finished` INTEGER NOT NULL)");
              frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
              // Every CREATE uses IF NOT EXISTS and the hash row uses INSERT OR REPLACE at id 42,
              // so rerunning a on an existing database only rewrites the same hash.
              frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a277a70605aa183b8862fa291a5b5e71')");
          }

          @Override
          public void b(SupportSQLiteDatabase db) {
              ((FrameworkSQLiteDatabase) db).a.execSQL("DROP TABLE IF EXISTS `evaluation_record`");
              ((FrameworkSQLiteDatabase) db).a.execSQL("DROP TABLE IF EXISTS `evaluation_item`");
              // Each registered callback is only passed to Objects.requireNonNull, so a null entry
              // throws NullPointerException. No callback method is invoked here, unlike in d.
              List<RoomDatabase.Callback> list = EvaluationDatabase_Impl.this.h;
              if (list != null) {
                  int size = list.size();
                  for (int i = 0; i < size; i++) {
                      Objects.requireNonNull(EvaluationDatabase_Impl.this.h.get(i));
                  }
              }
          }

          @Override
          public void c(SupportSQLiteDatabase db) {
              // Same null-only walk as in b. A null list skips the loop entirely.
              List<RoomDatabase.Callback> list = EvaluationDatabase_Impl.this.h;
              if (list != null) {
                  int size = list.size();
                  for (int i = 0; i < size; i++) {
                      Objects.requireNonNull(EvaluationDatabase_Impl.this.h.get(i));
                  }
              }
          }

          @Override
          public void d(SupportSQLiteDatabase db) {
              // mDatabase is set first, so it already holds db when i and the callbacks are
              // invoked.
              EvaluationDatabase_Impl.this.mDatabase = db;
              EvaluationDatabase_Impl.this.i(db);
              List<RoomDatabase.Callback> list = EvaluationDatabase_Impl.this.h;
              if (list != null) {
                  int size = list.size();
                  for (int i = 0; i < size; i++) {
                      // Unlike b and c, this loop calls a(db) on each callback in list order. A
                      // null entry would throw NullPointerException here.
                      EvaluationDatabase_Impl.this.h.get(i).a(db);
                  }
              }
          }

          @Override
          public void e(SupportSQLiteDatabase db) {
          }

          @Override
          public void f(SupportSQLiteDatabase db) {
              DBUtil.a(db);
          }

          // Compares the expected table schemas with the ones found in the database.
          @Override
          public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
              // Capacity 7 covers evaluation_record's seven columns. Each Column gives the name,
              // SQL type, not-null true and a primary-key position that is 1 only for id, matching
              // the NOT NULL columns and id primary key created in a.
              HashMap<String, TableInfo.Column> columnsRecord = new HashMap<>(7);
              columnsRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
              columnsRecord.put("serial_no", new TableInfo.Column("serial_no", "TEXT", true, 0, null, 1));
              columnsRecord.put("local_created", new TableInfo.Column("local_created", "INTEGER", true, 0, null, 1));
              columnsRecord.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 0, null, 1));
              columnsRecord.put("local_updated", new TableInfo.Column("local_updated", "INTEGER", true, 0, null, 1));
              columnsRecord.put("evaluation_user_info", new TableInfo.Column("evaluation_user_info", "TEXT", true, 0, null, 1));
              columnsRecord.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, 1));
              HashSet<TableInfo.ForeignKey> foreignKeysRecord = new HashSet<>(0);
              HashSet<TableInfo.Index> indicesRecord = new HashSet<>(1);
              indicesRecord.add(new TableInfo.Index("index_evaluation_record_serial_no", true, Arrays.asList("serial_no")));
              TableInfo expectedRecord = new TableInfo("evaluation_record", columnsRecord, foreignKeysRecord, indicesRecord);
              TableInfo foundRecord = TableInfo.a(db, "evaluation_record");
              // On a mismatch the method returns at once with both definitions in the message, so
              // evaluation_item is not examined.
              if (!expectedRecord.equals(foundRecord)) {
                  return new RoomOpenHelper.ValidationResult(false, "evaluation_record(tech.velvivan.jalrivia.evaluation.data.model.EvaluationRecord).\n Expected:\n" + expectedRecord + "\n Found:\n" + foundRecord);
              }
              // Capacity 18 covers evaluation_item's 18 columns. No foreign keys or indices are
              // expected, matching the CREATE statement in a.
              HashMap<String, TableInfo.Column> columnsItem = new HashMap<>(18);
              columnsItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
              columnsItem.put("serial_no", new TableInfo.Column("serial_no", "TEXT", true, 0, null, 1));
              columnsItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
              columnsItem.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0, null, 1));
              columnsItem.put("course_name", new TableInfo.Column("course_name", "TEXT", true, 0, null, 1));
              columnsItem.put("course_intro", new TableInfo.Column("course_intro", "TEXT", true, 0, null, 1));
              columnsItem.put("route_path", new TableInfo.Column("route_path", "TEXT", true, 0, null, 1));
              columnsItem.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
              columnsItem.put("stage", new TableInfo.Column("stage", "INTEGER", true, 0, null, 1));
              columnsItem.put("local_index", new TableInfo.Column("local_index", "TEXT", true, 0, null, 1));
              columnsItem.put("web_url", new TableInfo.Column("web_url", "TEXT", true, 0, null, 1));
              columnsItem.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, 1));
              columnsItem.put("doc_url", new TableInfo.Column("doc_url", "TEXT", true, 0, null, 1));
              columnsItem.put("audio_url", new TableInfo.Column("audio_url", "TEXT", true, 0, null, 1));
              columnsItem.put("subCategory", new TableInfo.Column("subCategory", "INTEGER", true, 0, null, 1));
              columnsItem.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
              columnsItem.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1));
              columnsItem.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, 1));
              HashSet<TableInfo.ForeignKey> foreignKeysItem = new HashSet<>(0);
              HashSet<TableInfo.Index> indicesItem = new HashSet<>(0);
              TableInfo expectedItem = new TableInfo("evaluation_item", columnsItem, foreignKeysItem, indicesItem);
              TableInfo foundItem = TableInfo.a(db, "evaluation_item");
              if (!expectedItem.equals(foundItem)) {
                  return new RoomOpenHelper.ValidationResult(false, "evaluation_item(tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem).\n Expected:\n" + expectedItem + "\n Found:\n" + foundItem);
              }
              // Both tables matched, so a success result with a null message is returned.
              return new RoomOpenHelper.ValidationResult(true, null);
          }
      }, "a277a70605aa183b8862fa291a5b5e71", "63ddade5673f1e759d958e37014744ef");
      Context context = configuration.b;
      String name = configuration.c;
      // A null context stops here with IllegalArgumentException, after openHelper is built but
      // before the helper configuration is made.
      if (context == null) {
          throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false);
      // configuration.a.a receives the context, name, openHelper and false flag, and its result is
      // returned as this database's helper.
      return configuration.a.a(config);
  }

  @Override
  public InvalidationTracker e() {
      // Both maps are empty, so no shadow tables or views are registered. The tracker covers only
      // the two named tables.
      HashMap<String, String> shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> viewTablesMap = new HashMap<>(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, "evaluation_record", "evaluation_item");
  }

  /**
   * Double-checked locking: the volatile field lets the fast path return without the lock, and the
   * second check inside the lock ensures only one ItemDaoImpl is made per database instance.
   * itemDao() builds an ItemDaoImpl.
   */
  @Override
  public ItemDaoMarker itemDao() {
      ItemDaoMarker itemDaoMarker;
      if (this.itemDao != null) {
          return this.itemDao;
      }
      synchronized (this) {
          if (this.itemDao == null) {
              this.itemDao = new ItemDaoImpl(this);
          }
          // Copying the field into a local inside the lock returns whichever instance is stored,
          // whether this thread or another created it.
          itemDaoMarker = this.itemDao;
      }
      return itemDaoMarker;
  }

  /**
   * Same lazy, locked creation; recordDao() builds a RecordDaoImpl once per database instance.
   */
  @Override
  public RecordDaoMarker recordDao() {
      RecordDaoMarker recordDaoMarker;
      if (this.recordDao != null) {
          return this.recordDao;
      }
      synchronized (this) {
          if (this.recordDao == null) {
              // The lock is on this, shared with itemDao, so creating one DAO briefly blocks
              // creating the other. RecordDaoImpl receives this database, as ItemDaoImpl does.
              this.recordDao = new RecordDaoImpl(this);
          }
          recordDaoMarker = this.recordDao;
      }
      return recordDaoMarker;
  }
}
