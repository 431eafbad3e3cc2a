package app.di.module;

import app.base.BaseApplication;

import b1.Lazy;
import b1.LazyThreadSafetyMode;

public final class FocusApp extends BaseApplication {
    /**
     * LazyThreadSafetyMode.NONE uses no locking. This lazy must only be read from one thread, or
     * the manager lookup may run more than once.
     */
    public final Lazy classManager = y0.o.a.i.m0(LazyThreadSafetyMode.NONE, new ClassManagerFactory(this, null, null));
}
