/*
 * Plays a Lottie web animation and, one second later, passes the radar data to the FocusRadarChart
 * child, so the data arrives after the web animation has started. Both children come from the
 * inflated layout and are found through an id cache.
 */
package tech.velvivan.jalrivia.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import b1.t.c.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;

import report.widgets.RadarChartData;

import java.util.HashMap;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class FocusAnimationRadarChart extends FrameLayout {
  public HashMap _$_findViewCache;

  public FocusAnimationRadarChart(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    LayoutInflater.from(context).inflate(R.layout.report_animation_radar_layout, this, true);
  }

  public final void setDataSet(final List<RadarChartData> radarDataSet) {
    // Each call plays the animation again and queues another delayed hand-over; the list is passed
    // on as given.
    Intrinsics.e(radarDataSet, "radarDataSet");
    ((LottieAnimationView)this.findCachedView(R.id.radar_anim_web)).playAnimation();
    // Hands the data to the radar chart after a one-second delay.
    this.postDelayed((Runnable)(new Runnable() {
      public final void run() {
        // The lookup runs inside the delayed task on the UI thread, so the cache entry is filled
        // when the task first fires.
        FocusRadarChart radarChart = (FocusRadarChart)FocusAnimationRadarChart.this.findCachedView(R.id.radar_data);
        radarChart.setDataSet(radarDataSet);
      }
    }), 1000L);
  }

  // Looks a view up by id once and keeps it for later calls.
  public View findCachedView(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View findViewById = (View)this._$_findViewCache.get(i);
    if (findViewById != null) {
      return findViewById;
    }

    findViewById = this.findViewById(i);
    this._$_findViewCache.put(i, findViewById);
    return findViewById;
  }
}
