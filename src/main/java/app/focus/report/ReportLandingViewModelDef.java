/*
 * Koin definition lambda that ignores both arguments and returns a new TrainingStateHolder each
 * time, resolving nothing from any scope.
 */
package app.focus.report;

import app.focus.main.report.training.TrainingStateHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReportLandingViewModelDef extends Lambda implements Function2 {
    public static final ReportLandingViewModelDef INSTANCE = new ReportLandingViewModelDef();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return new TrainingStateHolder();
    }

    public ReportLandingViewModelDef() {
        super(2);
    }
}
