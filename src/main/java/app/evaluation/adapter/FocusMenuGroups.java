/*
 * Two fixed orderings of the focus menu, five featured entries and six default ones; both begin
 * with PROMOTE and TRAINING and end with MINE.
 */
package app.evaluation.adapter;

public final class FocusMenuGroups {
    public static final FocusMenu[] defaultMenus;
    public static final FocusMenu[] featuredMenus;

    static {
        featuredMenus = new FocusMenu[]{
            FocusMenu.PROMOTE, FocusMenu.TRAINING, FocusMenu.CLASS_DATA, FocusMenu.LIVE_CLASS, FocusMenu.MINE };
        defaultMenus = new FocusMenu[]{
            FocusMenu.PROMOTE, FocusMenu.TRAINING, FocusMenu.TASK, FocusMenu.EVALUATION, FocusMenu.REPORT, FocusMenu.MINE };
    }
}
