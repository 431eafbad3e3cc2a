package app.core.course.classdata;

import android.content.Context;

import app.di.module.FocusApp;

/**
 * Run by ClassDataProvider at the app's start: the live class's FocusApp loads its Koin module and publishes the class
 * service manager.
 */
public final class ClassDataInitializer {
    public FocusApp initialize(Context context) {
        FocusApp focusApp = new FocusApp();
        focusApp.initialize(context);
        return focusApp;
    }
}
