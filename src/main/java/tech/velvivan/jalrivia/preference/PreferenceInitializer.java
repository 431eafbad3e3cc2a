/*
 * An androidx.startup component that builds an AppBootstrap when run, calls initServices with the
 * given context and returns it as its result. The empty dependency list means no other initializer
 * must run first.
 */
package tech.velvivan.jalrivia.preference;

import android.content.Context;

import androidx.startup.Initializer;

import app.di3.AppBootstrap;

import java.util.ArrayList;
import java.util.List;

public final class PreferenceInitializer implements Initializer {

    @Override
    public Object create(Context context) {
        AppBootstrap bootstrap = new AppBootstrap();
        bootstrap.initServices(context);

        return bootstrap;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList();
    }
}
