/*
 * Koin definition lambda that resolves FocusReportRepository with no qualifier from the receiver's
 * scope and wraps it in a new FocusEvaluationReportViewModel on each call.
 * ReportRemoteDataSourceDef is the definition in this package that builds that repository type.
 */
package app.focus.report;

import app.report.repository.FocusReportRepository;
import report.viewmodel.FocusEvaluationReportViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class ReportDataSourceDef extends Lambda implements Function2 {
    public static final ReportDataSourceDef INSTANCE = new ReportDataSourceDef();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = ((e1.b.c.p.a) receiver).scope;
        return new FocusEvaluationReportViewModel(
                (FocusReportRepository) scope.get(Reflection.getOrCreateKotlinClass(FocusReportRepository.class), null, null));
    }

    public ReportDataSourceDef() {
        super(2);
    }
}
