/*
 * Application subclass that, in onCreate and after the base class's onCreate, passes
 * AppModule.appModule to i.q0. Only then does it read the lazily looked-up StudentSource and store
 * it in DataStore.
 */
package app.di4;

import android.content.Context;

import app.base.BaseApplication;
import app.data.DataStore;
import app.training.api.StudentSource;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import b1.t.c.Intrinsics;

import y0.o.a.i;

public final class MainApplication extends BaseApplication {
    /**
     * NONE means the lazy value is computed without locking; the only read shown is in
     * setupServices, which runs from onCreate.
     */
    public final Lazy lazyClassManagement = i.m0(LazyThreadSafetyMode.NONE, new ClassManagementServiceProvider(this, null, null));

    public void setupServices(Context application) {
        Intrinsics.e(application, "application");
        // This call comes before getValue, so the module has been handed over before
        // ClassManagementServiceProvider runs its StudentSource lookup.
        i.q0(AppModule.appModule);
        DataStore dataStore = DataStore.INSTANCE;
        StudentSource service = (StudentSource) this.lazyClassManagement.getValue();
        Intrinsics.e(service, "classManagementService");
        // The class list's students are read as DataStore.courseCache (live class, games).
        dataStore.courseCache = service;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.setupServices(this);
    }
}
