/*
 * Abstract database kept as one shared instance, built on first request. getInstance reads the
 * volatile field, and only when it is null locks on the Companion and reads it again, so
 * concurrent first callers build the database once. buildDatabase uses the file name
 * focus_course_promote.db, and subclasses supply getPromoteRecordDao.
 */
package tech.velvivan.jalrivia.promote.data.service.local;

import android.content.Context;

import v.u.i;

import y.o.c.f_2;

public abstract class PromoteDatabase extends i {
  public static volatile PromoteDatabase instance;
  public static final PromoteDatabase.Companion Companion = new PromoteDatabase.Companion(null);

  public abstract PromoteRecordDao getPromoteRecordDao();

  public static final class Companion {
    public Companion(f_2 marker) {}

    public final PromoteDatabase getInstance(Context context) {
      PromoteDatabase database = PromoteDatabase.instance;
      if (database == null) {
        synchronized (this) {
          database = PromoteDatabase.instance;
          if (database == null) {
            // The first caller's context builds the database; later calls return that database
            // whatever context they pass.
            database = PromoteDatabase.instance = PromoteDatabase.Companion.buildDatabase(context);
          }
        }
      }
      return database;
    }

    public final PromoteDatabase buildDatabase(Context context) {
      i.a builder = u.a.a.b.a.a(context, PromoteDatabase.class, "focus_course_promote.db");
      builder.a(new v.u.q.a[0]);
      i database = builder.a();
      return (PromoteDatabase) database;
    }
  }
}
