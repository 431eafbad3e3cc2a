/*
 * Two-color diagonal gradient whose colors follow the progress field along the gold palette. The
 * constructor builds the color interpolator from the stop positions and colors, then colors the
 * drawable once. After changing progress, callers must call updateColors for the change to show.
 */
package app.lanriria.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import app.ui.avatar.gradient.GradientColorInterpolator;

public final class ProgressGradientDrawable extends GradientDrawable {
    public double progress;
    public final kotlin.Lazy goldColors;
    public final kotlin.Lazy stops;
    public final GradientColorInterpolator colorInterpolator;

    public ProgressGradientDrawable(Context context) {
        super();
        this.goldColors = y0.o.a.i.n0(GoldColorsSupplier.INSTANCE);
        this.stops = y0.o.a.i.n0(ProgressStopsSupplier.INSTANCE);
        this.colorInterpolator = new GradientColorInterpolator(context, ((float[])this.stops.getValue()), ((int[])this.goldColors.getValue()));
        this.setOrientation(Orientation.TL_BR);
        // progress is still 0 here, so both ends start at the first palette position.
        this.updateColors();
    }

    public final void updateColors() {
        // The gradient spans the colors from (progress - 20) to progress, scaled over 80
        double start = this.progress - 20;
        double range = 80;
        // For example, progress 60 gives 40/80 = 0.5 and 60/80 = 0.75. Progress 10 gives -0.125,
        // clamped to 0, and 0.125. The first fraction is clamped only below at 0 and the second
        // only above at 1.
        this.setColors(new int[]{this.colorInterpolator.interpolateColor(((float)Math.max(0.0, start / range))), this.colorInterpolator.interpolateColor(((float)Math.min(1.0, this.progress / range)))});
    }
}
