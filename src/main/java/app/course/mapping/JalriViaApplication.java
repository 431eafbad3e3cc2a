/*
 * Application class that, in onCreate, hands CourseModule.module to the container setup and then
 * stores the lazily resolved TrainingNavigator in DataStore.INSTANCE.classCache.
 */
package app.course.mapping;

import android.content.ComponentCallbacks;
import android.content.Context;

import app.base.BaseApplication;
import app.data.DataStore;
import app.training.api.TrainingNavigator;

public final class JalriViaApplication extends BaseApplication {

    /**
     * Resolved through NavigatorProvider on the first getValue call; later reads return that same
     * navigator.
     */
    public final kotlin.Lazy courseService = y0.o.a.i.m0(b1.d.NONE, new NavigatorProvider(this, null, null));

    /** Resolves the course service from the dependency container on first use. */
    public static final class NavigatorProvider extends b1.t.c.k implements b1.t.b.a {

        public final ComponentCallbacks callbacks;

        public NavigatorProvider(ComponentCallbacks callbacks, e1.b.c.n.a qualifier, b1.t.b.a parameters) {
            super(0);
            this.callbacks = callbacks;
        }

        @Override
        public final Object a() {
            // Looks up TrainingNavigator by class, with null qualifier and parameters, in the
            // container reached from callbacks.
            return y0.o.a.i.R(callbacks).a.c().a(b1.t.c.u.a(TrainingNavigator.class), null, null);
        }
    }

    public void setupApplication(Context application) {
        b1.t.c.j.e(application, "application");
        // Runs before courseService is first read below, so the module has already been handed
        // over when NavigatorProvider performs its lookup.
        y0.o.a.i.p0(y0.o.a.i.o0(CourseModule.module));
        DataStore dataStore = DataStore.INSTANCE;
        TrainingNavigator navigator = (TrainingNavigator) this.courseService.getValue();
        b1.t.c.j.e(navigator, "courseService");
        dataStore.classCache = navigator;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setupApplication(this);
    }
}
