/*
 * Koin definition lambda that builds a FocusReportRepository around the FocusEvaluationService
 * resolved with no qualifier from the receiver's scope. That service type is the one
 * DefaultApiServiceDef creates from the unqualified Retrofit.
 */
package app.focus.report;

import report.data.api.FocusEvaluationService;
import app.report.repository.FocusReportRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class ReportRemoteDataSourceDef extends Lambda implements Function2 {
    public static final ReportRemoteDataSourceDef INSTANCE = new ReportRemoteDataSourceDef();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // A new repository object is constructed on every invocation of this lambda.
        Scope scope = ((e1.b.c.p.a) receiver).scope;
        return new FocusReportRepository(
                (FocusEvaluationService) scope.get(Reflection.getOrCreateKotlinClass(FocusEvaluationService.class), null, null));
    }

    public ReportRemoteDataSourceDef() {
        super(2);
    }
}
