/*
 * Process-wide holder of two Boolean subjects that exist from class initialization. requestReload
 * and notifySessionChanged each push TRUE into their own subject, so subscribers learn only that
 * an event happened, not any value. The single instance keeps no state of its own.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

public final class AppSignals {
    public static final AppSignals instance = new AppSignals();
    public static final a1.b.n.a<Boolean> sessionChanges;
    public static final a1.b.n.a<Boolean> reloadRequests;

    static {
        a1.b.n.a<Boolean> sessionSubject = new a1.b.n.a<>();
        Intrinsics.checkNotNullExpressionValue(sessionSubject, "PublishSubject.create<Boolean>()");
        sessionChanges = sessionSubject;
        a1.b.n.a<Boolean> reloadSubject = new a1.b.n.a<>();
        Intrinsics.checkNotNullExpressionValue(reloadSubject, "PublishSubject.create<Boolean>()");
        reloadRequests = reloadSubject;
    }

    public final void requestReload() {
        // Always TRUE; the value carries no information beyond the event itself.
        reloadRequests.e(Boolean.TRUE);
    }

    public final void notifySessionChanged() {
        sessionChanges.e(Boolean.TRUE);
    }
}
