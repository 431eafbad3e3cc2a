package app.di.module;

import android.content.Context;

import app.base.BaseApplication;
import app.data.DataStore;
import app.training.api.ServiceController;

import kotlin.Lazy;
import b1.LazyThreadSafetyMode;

public final class FocusApp extends BaseApplication {
    /**
     * LazyThreadSafetyMode.NONE uses no locking. This lazy must only be read from one thread, or
     * the manager lookup may run more than once.
     */
    public final Lazy classManager = y0.o.a.i.m0(LazyThreadSafetyMode.NONE, new ClassManagerFactory(this, null, null));

    /**
     * Loads the live class's module (AppModules) and publishes its ClassServiceManager as DataStore.userCache and
     * sessionManager, which the games, BaseActivity and MainActivity read.
     */
    public void initialize(Context application) {
        y0.o.a.i.q0(AppModules.appModule);
        ServiceController classManager = (ServiceController) this.classManager.getValue();
        DataStore.userCache = classManager;
        DataStore.sessionManager = classManager;
    }
}
