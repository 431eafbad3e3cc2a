/*
 * A plain ViewModel, not a BaseReportViewModel, that keeps a ReportRepository and a title holder
 * created with no value. Its one method starts a LatestTrainingReportTask through y0.o.a.i.l0,
 * using what x0.h.b.f.F(this) returns.
 */
package report.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.report.repository.ReportRepository;

import b1.t.c.Intrinsics;

public final class LoginViewModel extends ViewModel {
    public final ReportRepository repository;
    public final MutableLiveData<String> title;

    public LoginViewModel(ReportRepository repository) {
        super();
        Intrinsics.e(repository, "repository");
        this.repository = repository;
        this.title = new MutableLiveData<>();
    }

    /** Sets title to the id of the user's (-1) or student's newest training record, through LatestTrainingReportTask. */
    public final void loadLatestTrainingReport(long userId) {
        // The lambda ignores its scope argument, builds a fresh task for each invocation that
        // captures this view model and userId, and invokes it with the completion as its
        // continuation.
        y0.o.a.i.l0(x0.h.b.f.F(this), null, null,
            (scope, completion) -> new LatestTrainingReportTask(this, userId).invoke((kotlin.coroutines.Continuation) completion), 3, null);
    }
}
