/*
 * Singleton zero-argument supplier that returns the items of DataStore's userCache, or null when
 * that cache is absent. FocusViewModel passes INSTANCE to i.n0 and keeps the result as
 * settingsProvider.
 */
package app.rocket.viewmodel;

import app.data.DataStore;
import app.training.api.ServiceController;
import b1.t.b.a;
import b1.t.c.k;

public final class CurrentSettingsProvider extends k implements a {
    public static final CurrentSettingsProvider INSTANCE = new CurrentSettingsProvider();

    public CurrentSettingsProvider() {
        super(0);
    }

    @Override
    public Object a() {
        ServiceController cache = DataStore.INSTANCE.userCache;
        return cache != null ? cache.getItems() : null;
    }
}
