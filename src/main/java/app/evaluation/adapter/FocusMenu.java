/*
 * Enum listing the entries of the focus menu, each holding a title string resource, an icon
 * drawable resource and a path string. FocusMenuAdapter uses titleRes and iconRes to draw each
 * button, and MenuSelectAction switches on the constant to choose how the activity reacts.
 */
package app.evaluation.adapter;

import tech.velvivan.jalrivia.full.R;

public enum FocusMenu {
    PROMOTE(R.string.focus_promote, R.drawable.ic_focus_promote, "/promote/entry"),
    EVALUATION(R.string.focus_evaluation, R.drawable.ic_focus_evaluation, "/evaluation/entry"),
    TASK(R.string.focus_task, R.drawable.ic_focus_task, "/task/entry"),
    TRAINING(R.string.focus_training, R.drawable.ic_focus_training, "/training/entry"),
    CLASS_DATA(R.string.focus_class_data, R.drawable.ic_focus_class_data, "/focusdata/class_entry"),
    LIVE_CLASS(R.string.focus_live_class, R.drawable.ic_focus_live_class, "/liveclass/entry"),
    REPORT(R.string.focus_report, R.drawable.ic_focus_report, "/report/entry"),
    MINE(R.string.focus_mine, R.drawable.ic_focus_mine, "/preference/entry");

    public final int titleRes;
    public final int iconRes;
    public final String path;

    /**
     * The arguments are, in order, title resource, icon resource, path.
     */
    private FocusMenu(int titleRes, int iconRes, String path) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.path = path;
    }
}
