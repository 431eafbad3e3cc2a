/*
 * Koin definition lambda that builds a ReportRepository from the unqualified ReportService in the
 * receiver's scope. AuthorizedRetrofitServiceDef creates that service type from the
 * "authorized_retrofit" Retrofit.
 */
package app.focus.report;

import report.data.api.ReportService;
import app.report.repository.ReportRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class ReportRepositoryImplDef extends Lambda implements Function2 {
    public static final ReportRepositoryImplDef INSTANCE = new ReportRepositoryImplDef();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // Only the receiver's scope is needed, and the parameters argument is ignored.
        Scope scope = ((e1.b.c.p.a) receiver).scope;
        return new ReportRepository(
                (ReportService) scope.get(Reflection.getOrCreateKotlinClass(ReportService.class), null, null));
    }

    public ReportRepositoryImplDef() {
        super(2);
    }
}
