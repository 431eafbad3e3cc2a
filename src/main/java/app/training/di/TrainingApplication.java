/*
 * Application subclass that, after BaseApplication.onCreate, passes TrainingModule.module through
 * i.o0 and then i.p0.
 */
package app.training.di;

import app.base.BaseApplication;
import b1.t.c.Intrinsics;

import y0.o.a.i;

public final class TrainingApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Intrinsics.e(this, "application");
        i.p0(i.o0(TrainingModule.module));
    }
}
