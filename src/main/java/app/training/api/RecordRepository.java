package app.training.api;

import app.data.model.GroupCourseModel;
import app.data.model.HistoryFocusModel;

import b1.q.d;

import java.util.List;

/**
 * Both loaders declare Exception, so callers must handle it or rethrow it.
 */
public interface RecordRepository {
    Object loadRecord(long id, d<? super HistoryFocusModel> continuation) throws Exception;

    Object loadRecords(d<? super List<GroupCourseModel>> continuation) throws Exception;
}
