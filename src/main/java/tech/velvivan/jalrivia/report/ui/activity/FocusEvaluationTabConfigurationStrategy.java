package tech.velvivan.jalrivia.report.ui.activity;

import y0.j.a.c.a0.c;

/**
 * Holds no state, so the one shared INSTANCE serves every mediator.
 */
public final class FocusEvaluationTabConfigurationStrategy implements c.b {
    public static final FocusEvaluationTabConfigurationStrategy INSTANCE = new FocusEvaluationTabConfigurationStrategy();
}
