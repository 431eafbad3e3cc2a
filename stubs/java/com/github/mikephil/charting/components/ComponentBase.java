/* Stand-in: MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served), only the members the app calls, some under their ProGuard names. */
package com.github.mikephil.charting.components;

/** A chart part that can be switched off. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
}
