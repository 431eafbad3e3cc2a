/*
 * When invoked, logs a fixed message through g.a, then passes the StatisticsActivity's
 * lifecycleScope and a new StatisticsStopCoroutine for it to i.l0, and returns Unit. It follows
 * the same steps as LiveClassStopServiceAction, but for the statistics screen.
 */
package app.liveclass.service.stop;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.liveclass.ui.activities.StatisticsActivity;

import y0.l.a.g;
import y0.o.a.i;

public final class StatisticsStopServiceAction extends Lambda implements Function0 {
    public final StatisticsActivity activity;

    public StatisticsStopServiceAction(StatisticsActivity statisticsActivity) {
        super(0);
        this.activity = statisticsActivity;
    }

    @Override
    public Object invoke() {
        StatisticsActivity statisticsActivity = this.activity;
        g.a("LiveClassStatisticsActivity, stopTeacherService");
        i.l0(LifecycleOwnerKt.getLifecycleScope(statisticsActivity), null, null, new StatisticsStopCoroutine(statisticsActivity, null), 3, null);
        return Unit.INSTANCE;
    }
}
