/*
 * On creation, passes appModule to y0.o.a.i.q0, then reads the lazily resolved RecordStore and
 * stores it in the shared DataStore.INSTANCE.answerCache field.
 */
package app.di3;

import android.content.Context;

import app.base.BaseApplication;
import app.data.DataStore;
import app.training.api.RecordStore;

public final class AppBootstrap extends BaseApplication {
    /**
     * Resolved on the first getValue(), which calls PreferenceServiceLazy.a() to look RecordStore
     * up in the container.
     */
    public final kotlin.Lazy preferenceService = y0.o.a.i.m0(b1.d.NONE, new PreferenceServiceLazy(this, null, null));

    public void initServices(Context application) {
        b1.t.c.j.e(application, "application");
        // Runs before the lazy is read below, because reading it looks up RecordStore, which
        // appModule defines.
        y0.o.a.i.q0(AppModules.appModule);
        DataStore dataStore = DataStore.INSTANCE;
        RecordStore value = (RecordStore)this.preferenceService.getValue();
        b1.t.c.j.e(value, "preferenceService");
        // The version check reads it as DataStore.answerCache (CheckNewVersion).
        dataStore.answerCache = value;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.initServices(this);
    }
}
