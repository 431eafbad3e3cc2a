/*
 * Koin definition lambda that takes the unqualified Retrofit from the receiver's scope and creates
 * a FocusEvaluationService from it, without reading the parameters argument.
 */
package app.focus.report;

import report.data.api.FocusEvaluationService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class DefaultApiServiceDef extends Lambda implements Function2 {
    public static final DefaultApiServiceDef INSTANCE = new DefaultApiServiceDef();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = ((e1.b.c.p.a) receiver).scope;
        // The null qualifier picks the Retrofit bound without a name, not the one under
        // "authorized_retrofit".
        return (FocusEvaluationService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null))
                .create(FocusEvaluationService.class);
    }

    public DefaultApiServiceDef() {
        super(2);
    }
}
