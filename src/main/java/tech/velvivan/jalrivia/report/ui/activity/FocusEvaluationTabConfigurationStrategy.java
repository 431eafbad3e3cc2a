package tech.velvivan.jalrivia.report.ui.activity;

import com.google.android.material.tabs.TabLayout;

import y0.j.a.c.a0.c;

/**
 * Holds no state, so the one shared INSTANCE serves every mediator. It names no tab: the strip marks the page shown.
 */
public final class FocusEvaluationTabConfigurationStrategy implements c.b {
    public static final FocusEvaluationTabConfigurationStrategy INSTANCE = new FocusEvaluationTabConfigurationStrategy();

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
