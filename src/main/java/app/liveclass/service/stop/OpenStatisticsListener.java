/*
 * Opens statistics from the live-class screen. A click asks e1.a.a.b.a.a for an Intent aimed at
 * StatisticsActivity, passing an empty Pair array, and starts that Intent from the activity.
 */
package app.liveclass.service.stop;

import android.view.View;

import kotlin.Pair;

import tech.velvivan.jalrivia.liveclass.ui.activities.LiveClassActivity;
import tech.velvivan.jalrivia.liveclass.ui.activities.StatisticsActivity;

public final class OpenStatisticsListener implements View.OnClickListener {
    public final LiveClassActivity activity;

    public OpenStatisticsListener(LiveClassActivity liveClassActivity) {
        this.activity = liveClassActivity;
    }

    @Override
    public final void onClick(View view) {
        LiveClassActivity liveClassActivity = this.activity;
        liveClassActivity.startActivity(e1.a.a.b.a.a(liveClassActivity, StatisticsActivity.class, new Pair[0]));
    }
}
