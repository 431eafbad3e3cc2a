/*
 * When invoked, logs a fixed message through g.a, then passes the activity's lifecycleScope and a
 * new LiveClassStopCoroutine for that activity to i.l0, and returns Unit.
 */
package app.liveclass.service.stop;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.liveclass.ui.activities.LiveClassActivity;

import y0.l.a.g;
import y0.o.a.i;

public final class LiveClassStopServiceAction extends Lambda implements b1.t.b.a {
    public final LiveClassActivity activity;

    public LiveClassStopServiceAction(LiveClassActivity liveClassActivity) {
        super(0);
        this.activity = liveClassActivity;
    }

    @Override
    public Object invoke() {
        LiveClassActivity liveClassActivity = this.activity;
        g.a("FocusLiveClassActivity, stopTeacherService");
        i.l0(LifecycleOwnerKt.getLifecycleScope(liveClassActivity), null, null, new LiveClassStopCoroutine(liveClassActivity, null), 3, null);
        return Unit.INSTANCE;
    }
}
