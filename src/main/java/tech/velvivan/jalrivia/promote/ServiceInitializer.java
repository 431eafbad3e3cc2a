package tech.velvivan.jalrivia.promote;

import android.content.Context;

import app.course.PromoApplication;

/**
 * Run by PromoteProvider at the app's start: the promote side's PromoApplication loads its Koin module and publishes
 * its record repository as DataStore.classGroupCache.
 */
public final class ServiceInitializer {
    public PromoApplication init(Context context) {
        PromoApplication application = new PromoApplication();
        application.initPromoteService(context);
        return application;
    }
}
