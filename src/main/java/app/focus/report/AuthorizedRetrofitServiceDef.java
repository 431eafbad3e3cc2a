/*
 * Koin definition lambda that builds a ReportService. It takes the scope from the receiver,
 * fetches the Retrofit registered under the string qualifier "authorized_retrofit", and has it
 * create the service interface; the parameters argument is not read.
 */
package app.focus.report;

import report.data.api.ReportService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class AuthorizedRetrofitServiceDef extends Lambda implements Function2 {
    public static final AuthorizedRetrofitServiceDef INSTANCE = new AuthorizedRetrofitServiceDef();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = ((e1.b.c.p.a) receiver).scope;
        StringQualifier qualifier = new StringQualifier("authorized_retrofit");
        return (ReportService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null))
                .create(ReportService.class);
    }

    public AuthorizedRetrofitServiceDef() {
        // super(2) sets the lambda's arity to two, matching the receiver and parameters that
        // Function2.invoke takes.
        super(2);
    }
}
