/*
 * Koin definition lambda that returns a new LoginViewModel each call. The view model is handed the
 * ReportRepository looked up without a qualifier in the receiver's scope.
 */
package app.focus.report;

import app.report.repository.ReportRepository;
import report.viewmodel.LoginViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class ReportResultViewModelDef extends Lambda implements Function2 {
    public static final ReportResultViewModelDef INSTANCE = new ReportResultViewModelDef();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // Nothing from the parameters argument reaches the view model.
        Scope scope = ((e1.b.c.p.a) receiver).scope;
        return new LoginViewModel(
                (ReportRepository) scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }

    public ReportResultViewModelDef() {
        super(2);
    }
}
