/*
 * Koin definition lambda that returns a new SettingsViewModel on every call. The view model wraps
 * the ReportRepository resolved, with no qualifier, from the receiver's scope.
 */
package app.focus.report;

import app.report.repository.ReportRepository;
import report.viewmodel.SettingsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class HistoryReportViewModelDef extends Lambda implements Function2 {
    public static final HistoryReportViewModelDef INSTANCE = new HistoryReportViewModelDef();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // Only the scope field of the receiver is used, and the parameters object is ignored.
        Scope scope = ((e1.b.c.p.a) receiver).scope;
        return new SettingsViewModel(
                (ReportRepository) scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }

    public HistoryReportViewModelDef() {
        super(2);
    }
}
