package tech.velvivan.jalrivia.evaluation.data.service.local;

import b1.t.c.f;

import app.evaluation.dao.ItemDaoMarker;
import app.evaluation.dao.RecordDaoMarker;

import x0.v.RoomDatabase;

/**
 * Tables: evaluation_record, evaluation_item
 */
public abstract class EvaluationDatabase extends RoomDatabase {
  public static final Companion companion = new Companion(null);
  /**
   * volatile, so a reference written by one thread is seen by all others. This class never assigns
   * it.
   */
  public static volatile EvaluationDatabase INSTANCE;

  /**
   * recordDao() returns RecordDaoMarker and itemDao() returns ItemDaoMarker; overrides must keep
   * these return types.
   */
  public abstract RecordDaoMarker recordDao();

  public abstract ItemDaoMarker itemDao();

  public static final class Companion {
    public Companion(f marker) {
    }
  }
}
