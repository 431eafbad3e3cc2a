package app.core.course.classdata;

import android.content.Context;

import app.di.module.FocusApp;
import tech.velvivan.jalrivia.classdata.ClassDataModuleKt;

import static org.koin.core.context.ContextFunctionsKt.loadKoinModules;

/**
 * Run by ClassDataProvider at the app's start: the live class's FocusApp loads its Koin module and publishes the class
 * service manager; the teacher dashboard's module with it.
 */
public final class ClassDataInitializer {
    public FocusApp initialize(Context context) {
        FocusApp focusApp = new FocusApp();
        focusApp.initialize(context);
        loadKoinModules(ClassDataModuleKt.getClassDataModule());
        return focusApp;
    }
}
