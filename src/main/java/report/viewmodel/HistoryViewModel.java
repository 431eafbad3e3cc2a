/*
 * Report view model holding the ReportRepository and four MutableLiveData holders: loading, a
 * summary pair of String and Long, a single FocusRecordModel, and a list of them. Each holder is
 * created with no value, so observers receive nothing until something sets or posts one.
 */
package report.viewmodel;

import androidx.lifecycle.MutableLiveData;

import report.ui.base.BaseReportViewModel;
import app.report.repository.ReportRepository;
import app.report.model.FocusRecordModel;

import java.util.List;

import kotlin.Pair;
import b1.t.c.Intrinsics;

public final class HistoryViewModel extends BaseReportViewModel {
    public final ReportRepository repository;
    public final MutableLiveData<Boolean> loading;
    /**
     * The pair's String and Long are set elsewhere; the class assigns nothing to them.
     */
    public final MutableLiveData<Pair<String, Long>> summary;
    public final MutableLiveData<FocusRecordModel> item;
    /**
     * Separate from item, so the whole list and one chosen record can be observed independently.
     */
    public final MutableLiveData<List<FocusRecordModel>> items;

    public HistoryViewModel(ReportRepository repository) {
        super();
        Intrinsics.e(repository, "repository");
        this.repository = repository;
        this.loading = new MutableLiveData<>();
        this.summary = new MutableLiveData<>();
        this.item = new MutableLiveData<>();
        this.items = new MutableLiveData<>();
    }
}
