/*
 * Holds its own Resources object, built once at construction from the base context's assets,
 * display metrics and configuration.
 */
package app.ui.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Context wrapper whose resources get the global AutoSize density applied on every access.
 */
public final class AutoSizeContext extends ContextWrapper {
    public Resources resources;

    public AutoSizeContext(Context context, Context base) {
        super(base);
        Resources baseResources = super.getResources();
        this.resources = new Resources(baseResources.getAssets(), baseResources.getDisplayMetrics(), baseResources.getConfiguration());
    }

    @Override
    public Resources getResources() {
        Resources resources2 = this.resources;
        // The conversion runs on each call rather than once, so every caller gets the resources
        // right after a fresh conversion.
        AutoSizeCompat.autoConvertDensityOfGlobal(resources2);
        return resources2;
    }
}
