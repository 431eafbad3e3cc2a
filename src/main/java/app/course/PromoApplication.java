/*
 * On startup, loads the app module and stores the resolved RecordRepository in
 * DataStore.classGroupCache, where other code can reach it through DataStore.
 */
package app.course;

import android.content.Context;
import app.base.BaseApplication;
import app.data.DataStore;
import app.training.api.RecordRepository;

public final class PromoApplication extends BaseApplication {
   /**
    * The provider runs when getValue is first called, which in this class happens only in
    * initPromoteService, after the module is loaded.
    */
   public final kotlin.Lazy promoteService = y0.o.a.i.m0(b1.d.NONE, new PromoServiceProvider(this, null, null));

   public void initPromoteService(Context application) {
      b1.t.c.j.e(application, "application");
      // load the promote definitions, then hand the resolved service to DataStore
      y0.o.a.i.q0(AppModule.appModule);
      DataStore dataStore = DataStore.INSTANCE;
      RecordRepository value = (RecordRepository) this.promoteService.getValue();
      b1.t.c.j.e(value, "promoteService");
      dataStore.classGroupCache = value;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.initPromoteService(this);
   }
}
