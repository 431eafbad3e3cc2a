/*
 * Application that, when created, hands the evaluation module to q0 and then stores the
 * TrainingRouteProvider resolved through it into the shared DataStore's deviceCache field. The
 * provider sits behind a lazy, so nothing is resolved until initialize reads it.
 */
package app.evaluation.di;

import android.content.Context;

import app.base.BaseApplication;
import app.data.DataStore;
import app.training.api.TrainingRouteProvider;

import b1.t.c.j;

public final class EvaluationApp extends BaseApplication {
    /**
     * NONE mode does no locking around the first computation. The value is first read inside
     * initialize, which onCreate runs on the main thread.
     */
    public final kotlin.Lazy evaluationService = y0.o.a.i.m0(
        kotlin.LazyThreadSafetyMode.NONE,
        new EvaluationServiceProvider(this, null, null)
    );

    public void initialize(Context application) {
        j.e(application, "application");
        y0.o.a.i.q0(EvaluationModule.module);

        DataStore dataStore = DataStore.INSTANCE;
        // First read of the lazy runs EvaluationServiceProvider.a, which looks up
        // TrainingRouteProvider. By this point q0 has already received the module on the line
        // above.
        TrainingRouteProvider evaluationService = (TrainingRouteProvider) this.evaluationService.getValue();
        j.e(evaluationService, "evaluationService");
        dataStore.deviceCache = evaluationService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize(this);
    }
}
