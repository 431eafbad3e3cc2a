/*
 * Application subclass that runs its set-up right after the base onCreate. It passes
 * AppModule.appModule to y0.o.a.i.q0, then stores a lazily obtained TrainingStateHolder into the
 * shared DataStore.INSTANCE.studentCache field.
 */
package app.focus.report;

import android.content.ComponentCallbacks;
import android.content.Context;

import app.base.BaseApplication;
import app.data.DataStore;
import app.training.api.TrainingStateHolder;

public final class ReportApplication extends BaseApplication {
    /**
     * Read once in initialize through kotlin.Lazy.getValue. The value comes from
     * ReportServiceLoader, which is built with this application as its callbacks.
     */
    public final kotlin.Lazy reportServiceLazy = y0.o.a.i.m0(b1.d.NONE, new ReportServiceLoader(this, null, null));

    public void initialize(Context application) {
        b1.t.c.j.e(application, "application");
        y0.o.a.i.q0(AppModule.appModule);
        DataStore dataSource = DataStore.INSTANCE;
        // Read only after q0 has been given the module, so the loader's first run happens after
        // that call.
        TrainingStateHolder reportService = (TrainingStateHolder) this.reportServiceLazy.getValue();
        b1.t.c.j.e(reportService, "reportService");
        dataSource.studentCache = reportService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize(this);
    }

    public static final class ReportServiceLoader extends b1.t.c.k implements b1.t.b.a {
        public final ComponentCallbacks callbacks;

        public ReportServiceLoader(ComponentCallbacks componentCallbacks, e1.b.c.n.a qualifier, b1.t.b.a parameters) {
            super(0);
            this.callbacks = componentCallbacks;
        }

        @Override
        public final Object a() {
            // Passes the TrainingStateHolder class, with two nulls, to a chain that starts from
            // the stored callbacks, and returns that result uncast.
            return y0.o.a.i.R(this.callbacks).a.c().a(b1.t.c.u.a(TrainingStateHolder.class), null, null);
        }
    }
}
