/*
 * Declares the training database, exposes its record DAO, and hands out one shared instance.
 * getInstance uses double-checked locking on the Companion, and buildDatabase creates the database
 * in the file focus_course_training.db.
 */
package tech.velvivan.jalrivia.training.data.service.local;

import android.content.Context;

import v.u.i;

import y.o.c.f_2;

public abstract class TrainingDatabase extends i {

  /**
   * TrainingDatabase实例
   */
  public static volatile TrainingDatabase instance;

  /**
   * 内部获取TrainingDatabase
   */
  public static final Companion companion = new Companion(null);

  public abstract TrainingRecordDao getTrainingRecordDao();

  public static final class Companion {

    public Companion(f_2 marker) {
    }

    /**
     * 获取TrainingDatabase实例
     */
    @SuppressWarnings("all")
    public final TrainingDatabase getInstance(Context context) {
      TrainingDatabase database = instance;
      // The fast path reads the volatile field without locking; only the first callers take the
      // lock.
      if (database == null) {
        synchronized (this) {
          database = instance;
          // This second check stops two threads that both saw null from building two databases.
          // Only the context of the call that builds the instance is used; later contexts are
          // ignored.
          if (database == null) {
            // companion is the same object as this, so the lock and the builder belong to one
            // Companion.
            database = companion.buildDatabase(context);
            instance = database;
          }
        }
      }
      return database;
    }

    /**
     * 构建TrainingDatabase
     */
    @SuppressWarnings("all")
    public final TrainingDatabase buildDatabase(Context context) {
      i.a builder = u.a.a.b.a.a(context, TrainingDatabase.class, "focus_course_training.db");
      // no migrations
      builder.a(new v.u.q.a[0]);
      return (TrainingDatabase) builder.a();
    }

  }

}
