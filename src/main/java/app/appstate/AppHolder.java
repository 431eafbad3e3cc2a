package app.appstate;

import android.annotation.SuppressLint;
import android.app.Application;

public final class AppHolder {
    /**
     * The Application object lives as long as the process, so holding it statically pins no
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static Application application;

    /** The same Application, under the name most readers use; MainApp sets both. */
    @SuppressLint("StaticFieldLeak")
    public static Application sApplication;
}
