/*
 * Holds the SQL and parameter binding for the evaluation_item table: one adapter inserts or
 * replaces items, one updates an item by id, and one statement deletes every row. ItemsInsertTask,
 * ItemUpdateTask and ItemDeleteAllTask read these public fields and the shared database.
 * ItemQueryTask reads rows back by the same column names, so a column change has to be made in
 * both adapters and in ItemQueryTask together.
 */
package app.evaluation.dao;

import tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem;
import x0.v.d;
import x0.v.e_2;
import x0.v.i;
import x0.v.m;
import x0.x.a.f.f;

public final class ItemDaoImpl implements ItemDaoMarker {

    /**
     * Passed to every adapter and statement built here, and used by each item task.
     */
    public final i database;
    /**
     * Used by ItemsInsertTask for a whole list of items at once.
     */
    public final e_2<EvaluationItem> insertionAdapter;
    /**
     * Used by ItemUpdateTask for one item per call.
     */
    public final d<EvaluationItem> updateAdapter;
    /**
     * Used by ItemDeleteAllTask, which acquires and releases it around each run.
     */
    public final m deleteAllStatement;
    
    public ItemDaoImpl(i database) {
        this.database = database;
        insertionAdapter = new e_2<EvaluationItem>(database) {

            @Override
            public String b() {
                // INSERT OR REPLACE replaces a row that collides on a unique key instead of
                // failing. nullif(?, 0) turns a bound id of 0 into NULL and passes any other id
                // through unchanged.
                return "INSERT OR REPLACE INTO `evaluation_item` (`id`,`serial_no`,`type`,`course_id`,`course_name`,`course_intro`,`route_path`,`level`,`stage`,`local_index`,`web_url`,`video_url`,`doc_url`,`audio_url`,`subCategory`,`duration`,`retryCount`,`finished`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f statement, EvaluationItem evaluationItem) {
                EvaluationItem item = evaluationItem;
                statement.a.bindLong(1, item.getId());
                if (item.getSerialNo() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, item.getSerialNo());
                }
                // getCategory fills position 3, which the column list calls type; ItemQueryTask
                // reads type back into the same constructor slot.
                statement.a.bindLong(3, item.getCategory());
                // course_id is bound as a long here and read back with getLong.
                statement.a.bindLong(4, item.getCourseId());
                if (item.getCourseName() == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, item.getCourseName());
                }
                if (item.getCourseIntro() == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, item.getCourseIntro());
                }
                if (item.getRoutePath() == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, item.getRoutePath());
                }
                statement.a.bindLong(8, item.getLevel());
                statement.a.bindLong(9, item.getStage());
                if (item.getLocalIndex() == null) {
                    statement.a.bindNull(10);
                } else {
                    statement.a.bindString(10, item.getLocalIndex());
                }
                if (item.getWebUrl() == null) {
                    statement.a.bindNull(11);
                } else {
                    statement.a.bindString(11, item.getWebUrl());
                }
                if (item.getVideoUrl() == null) {
                    statement.a.bindNull(12);
                } else {
                    statement.a.bindString(12, item.getVideoUrl());
                }
                if (item.getDocUrl() == null) {
                    statement.a.bindNull(13);
                } else {
                    statement.a.bindString(13, item.getDocUrl());
                }
                if (item.getAudioUrl() == null) {
                    statement.a.bindNull(14);
                } else {
                    statement.a.bindString(14, item.getAudioUrl());
                }
                statement.a.bindLong(15, item.getSubCategory());
                statement.a.bindLong(16, item.getDuration());
                statement.a.bindLong(17, item.getRetryCount());
                // finished is stored as 1 for true and 0 for false; ItemQueryTask maps any nonzero
                // value back to true.
                statement.a.bindLong(18, item.getFinished() ? 1 : 0);
            }
        };
        updateAdapter = new d<EvaluationItem>(database) {

            @Override
            public String b() {
                // Sets all 18 columns, including id, and matches the row through the 19th
                // placeholder. UPDATE OR ABORT stops the statement when a change violates a
                // constraint.
                return "UPDATE OR ABORT `evaluation_item` SET `id` = ?,`serial_no` = ?,`type` = ?,`course_id` = ?,`course_name` = ?,`course_intro` = ?,`route_path` = ?,`level` = ?,`stage` = ?,`local_index` = ?,`web_url` = ?,`video_url` = ?,`doc_url` = ?,`audio_url` = ?,`subCategory` = ?,`duration` = ?,`retryCount` = ?,`finished` = ? WHERE `id` = ?";
            }

            @Override
            public void d(f statement, EvaluationItem evaluationItem) {
                EvaluationItem item = evaluationItem;
                // Positions 1 to 18 repeat the insert binding exactly, so the two blocks must be
                // kept in step.
                statement.a.bindLong(1, item.getId());
                if (item.getSerialNo() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, item.getSerialNo());
                }
                statement.a.bindLong(3, item.getCategory());
                statement.a.bindLong(4, item.getCourseId());
                if (item.getCourseName() == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, item.getCourseName());
                }
                if (item.getCourseIntro() == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, item.getCourseIntro());
                }
                if (item.getRoutePath() == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, item.getRoutePath());
                }
                statement.a.bindLong(8, item.getLevel());
                statement.a.bindLong(9, item.getStage());
                if (item.getLocalIndex() == null) {
                    statement.a.bindNull(10);
                } else {
                    statement.a.bindString(10, item.getLocalIndex());
                }
                if (item.getWebUrl() == null) {
                    statement.a.bindNull(11);
                } else {
                    statement.a.bindString(11, item.getWebUrl());
                }
                if (item.getVideoUrl() == null) {
                    statement.a.bindNull(12);
                } else {
                    statement.a.bindString(12, item.getVideoUrl());
                }
                if (item.getDocUrl() == null) {
                    statement.a.bindNull(13);
                } else {
                    statement.a.bindString(13, item.getDocUrl());
                }
                if (item.getAudioUrl() == null) {
                    statement.a.bindNull(14);
                } else {
                    statement.a.bindString(14, item.getAudioUrl());
                }
                statement.a.bindLong(15, item.getSubCategory());
                statement.a.bindLong(16, item.getDuration());
                statement.a.bindLong(17, item.getRetryCount());
                statement.a.bindLong(18, item.getFinished() ? 1 : 0);
                // Position 19 is the WHERE id. Binding the same id as position 1 keeps the key
                // unchanged: an item with id 7 sets id = 7 where id = 7.
                statement.a.bindLong(19, item.getId());
            }
        };
        deleteAllStatement = new m(database) {

            @Override
            public String b() {
                // No WHERE clause, so every item row is removed.
                return "DELETE FROM evaluation_item";
            }
        };
    }

}
