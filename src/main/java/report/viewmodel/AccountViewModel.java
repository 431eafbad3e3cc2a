/*
 * Report view model that takes the ReportRepository and creates an empty loading holder in the
 * constructor. The class declares no other methods, so any use of these fields happens outside it.
 */
package report.viewmodel;

import androidx.lifecycle.MutableLiveData;

import report.ui.base.BaseReportViewModel;
import app.report.repository.ReportRepository;

import b1.t.c.Intrinsics;

public final class AccountViewModel extends BaseReportViewModel {
    public final ReportRepository repository;
    public final MutableLiveData<Boolean> loading;

    public AccountViewModel(ReportRepository repository) {
        super();
        // Intrinsics.e is called on the repository before it is stored.
        Intrinsics.e(repository, "repository");
        this.repository = repository;
        this.loading = new MutableLiveData<>();
    }
}
