/* Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): called members only, doing its density adaptation. See README, stubs/. */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Sets the density so that the screen is sizeInDp wide (or high) in dp. */
public final class AutoSizeCompat {
    private AutoSizeCompat() {}

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int height = config.getScreenHeight() > 0 ? config.getScreenHeight() : metrics.heightPixels;
        float density = (isBaseOnWidth ? metrics.widthPixels : height) / sizeInDp;
        if (density <= 0) return;
        float fontScale = metrics.scaledDensity / metrics.density;
        metrics.density = density;
        metrics.densityDpi = Math.round(density * 160);
        metrics.scaledDensity = density * fontScale;
    }
}
