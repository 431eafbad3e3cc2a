/*
 * Pairs each evaluation kind with a fixed integer code and the string resource id of its display
 * label, both read back through the getters.
 */
package tech.velvivan.componentbase.data.model;

import tech.velvivan.jalrivia.full.R;

public enum EvaluationType {
    FOCUS(0, R.string.componentbase_focus_evaluation),
    COURSE(1, R.string.componentbase_course_evaluation);

    private final int type;

    private final int label;

    EvaluationType(int type, int label) {
        this.type = type;
        this.label = label;
    }

    public final int getType() {
        return type;
    }

    public final int getLabel() {
        return label;
    }
}
