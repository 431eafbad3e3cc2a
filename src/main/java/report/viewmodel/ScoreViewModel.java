package report.viewmodel;

import androidx.lifecycle.MutableLiveData;

import report.ui.base.BaseReportViewModel;
import app.report.repository.ReportRepository;
import app.report.model.ChartRecordModel;

import b1.t.c.Intrinsics;

/**
 * Report view model holding the ReportRepository, a loading flag holder and a ChartRecordModel
 * result holder. Both holders start with no value, and nothing in the class sets them.
 */
public final class ScoreViewModel extends BaseReportViewModel {
    public final ReportRepository repository;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<ChartRecordModel> result;

    public ScoreViewModel(ReportRepository repository) {
        super();
        Intrinsics.e(repository, "repository");
        this.repository = repository;
        this.loading = new MutableLiveData<>();
        this.result = new MutableLiveData<>();
    }
}
