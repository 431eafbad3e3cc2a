/*
 * Adapts PromoteRepository to RecordRepository by forwarding each call unchanged: one
 * focus-history record by id, and the full list of group courses. Both take a Continuation and
 * return whatever the delegate returns, so the suspension result and any exception come straight
 * from PromoteRepository.
 */
package e.a.b.c0.repository;

import app.training.api.RecordRepository;
import app.data.model.GroupCourseModel;
import app.data.model.HistoryFocusModel;
import promote.domain.PromoteRepository;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class CourseRepositoryImpl implements RecordRepository {
    public final PromoteRepository repository;

    @Override
    public Object loadRecord(long id, Continuation<? super HistoryFocusModel> continuation) throws Exception {
        return this.repository.fetchHistoryFocus(id, continuation);
    }

    @Override
    public Object loadRecords(Continuation<? super List<GroupCourseModel>> continuation) throws Exception {
        return this.repository.fetchGroupCourseList(continuation);
    }

    public CourseRepositoryImpl(PromoteRepository repository) {
        this.repository = repository;
    }
}
