/*
 * Serves as an androidx Startup initializer that builds a MainApplication, sets up its services
 * with the given context and returns it. It declares no dependencies, so it waits on no other
 * initializer.
 */
package tech.velvivan.jalrivia.classmanagement;

import android.content.Context;

import androidx.startup.Initializer;

import app.di4.MainApplication;

import java.util.ArrayList;
import java.util.List;

public final class ClassManagementInitializer implements Initializer {

    @Override
    public Object create(Context context) {
        MainApplication application = new MainApplication();
        application.setupServices(context);
        return application;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}
