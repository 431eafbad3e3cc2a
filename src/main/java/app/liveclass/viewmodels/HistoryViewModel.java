/*
 * State for a list of past sessions: the repository, a dirty flag that starts false, and three e0
 * holders for loading, GroupCourseModel lists and BriefTeachingPlanModel summaries, each created
 * with no value.
 */
package app.liveclass.viewmodels;

import app.data.model.GroupCourseModel;
import app.liveclass.domain.LiveClassRepository;
import app.teaching.model.BriefTeachingPlanModel;
import b1.t.c.j;

import java.util.List;

import x0.n.e0;
import x0.n.r0;

public final class HistoryViewModel extends r0 {
    public boolean dirty;
    public final LiveClassRepository repository;
    public final e0<Boolean> loading;
    public final e0<List<GroupCourseModel>> sessions;
    public final e0<List<BriefTeachingPlanModel>> sessionSummaries;

    public HistoryViewModel(LiveClassRepository repository) {
        super();
        // Rejects a null repository before any field is set.
        j.e(repository, "repository");
        this.repository = repository;
        this.loading = new e0<>();
        this.sessions = new e0<>();
        this.sessionSummaries = new e0<>();
    }
}
