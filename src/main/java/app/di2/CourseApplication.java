/*
 * onCreate runs the BaseApplication setup first, then hands KoinModules.koinModule to the module
 * call.
 */
package app.di2;

import app.base.BaseApplication;

public final class CourseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        b1.t.c.j.e(this, "application");
        // register this feature's dependency module
        y0.o.a.i.q0(KoinModules.koinModule);
    }

}
