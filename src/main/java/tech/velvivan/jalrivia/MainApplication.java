/*
 * Sets up process-wide services for the app. attachBaseContext runs the startup initializer and
 * then starts Koin, which holds a single global instance. It registers this application as both
 * the Context and the Application definition, loads the base modules and creates their instances.
 * This makes dependencies resolvable before onCreate. onCreate then initialises ARouter once,
 * including its interceptor service, and starts crash reporting.
 */
package tech.velvivan.jalrivia;

import android.app.Application;
import android.content.Context;

import app.core.base.BaseApplication;
import app.core.base.QaTools;

import b0.c.c.e.c;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import v.x.v_2;

import w.b.a.a.d.a;
import w.b.a.a.d.b;

public final class MainApplication extends BaseApplication {
  @Override
  public void attachBaseContext(Context context) {
    super.attachBaseContext(context);
    if (Intrinsics.areEqual("release", "qa")) {
      QaTools.INSTANCE.install(this);
    }
    app.core.tools.startup.internal.StartupInitializer.initialize(this);
    w.d.a.b.a.a defaults = w.d.a.b.a.a.a;
    // Starts Koin with the Android context, the application and the base modules
    b0.c.c.b koinApplication = b0.c.c.b.c.a();
    // The global holder is filled just below, so a second start in the same process throws instead
    // of replacing it.
    if (b0.c.c.d.a.a != null) {
      throw new b0.c.c.f.d("A Koin Application has already been started");
    }
    b0.c.c.d.a.a = koinApplication;
    Intrinsics.checkParameterIsNotNull(koinApplication, "receiver$0");
    if (b0.c.c.b.c.b().a(b0.c.c.h.b.INFO)) {
      b0.c.c.b.c.b().c("[init] declare Android Context");
    }
    b0.c.c.l.a contextRegistry = koinApplication.a.b.a_4;
    b0.c.a.a.a.a contextProvider = new b0.c.a.a.a.a(this);
    c contextKind = c.Single;
    // Defined with no qualifier and keyed by the Context class. The provider returns this
    // application and is marked Single, so one instance is shared.
    b0.c.c.e.b contextBean = new b0.c.c.e.b<>(null, null, Reflection.getOrCreateKotlinClass(Context.class));
    contextBean.c = contextProvider;
    contextBean.a(contextKind);
    contextRegistry.a(contextBean);
    b0.c.c.l.a applicationRegistry = koinApplication.a.b.a_4;
    b0.c.a.a.a.b applicationProvider = new b0.c.a.a.a.b(this);
    c applicationKind = c.Single;
    // The same registration under the Application class, so both types resolve to this object.
    b0.c.c.e.b applicationBean = new b0.c.c.e.b<>(null, null, Reflection.getOrCreateKotlinClass(Application.class));
    applicationBean.c = applicationProvider;
    applicationBean.a(applicationKind);
    applicationRegistry.a(applicationBean);
    b0.c.c.i.a modules = app.core.base.di.BaseModules.module;
    Intrinsics.checkParameterIsNotNull(modules, "modules");
    // The base module is wrapped in a list before loading.
    koinApplication.a(v_2.e(modules));
    if (b0.c.c.b.b_3.a(b0.c.c.h.b.DEBUG)) {
      long nanoTime = System.nanoTime();
      koinApplication.a.a();
      // Converts nanoseconds to milliseconds, e.g. 2,500,000 ns gives 2.5 ms.
      double duration = (System.nanoTime() - nanoTime) / 1E06;
      b0.c.c.b.b_3.a("instances started in " + duration + " ms");
      // Returning here skips the second start call below, so instances are created exactly once on
      // either path.
      return;
    }
    koinApplication.a.a();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    initComponents(this);
  }

  public void initComponents(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "application");
    // Initialises ARouter once and loads its interceptor service
    if (!a.b_3) {
      (a.c = b.a_4).info("ARouter::", "ARouter init start.");
      b.a(this);
      // Setting the flag right after init makes any later initComponents call skip the whole
      // block.
      a.b_3 = true;
      if (a.b_3) {
        b.h = (InterceptorService) a.a().a("/arouter/service/interceptor").navigation();
      }
      b.a_4.info("ARouter::", "ARouter init over.");
    }
    CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
  }
}
