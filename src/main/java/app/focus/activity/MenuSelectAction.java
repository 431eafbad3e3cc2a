/*
 * Two-argument callback that serves as a FocusMenuAdapter listener and receives the selected entry
 * and its position. It stores the position in a shared IntRef, animates the activity's oval to it,
 * and shows, hides or updates the side widget depending on the entry. It then switches the main
 * pager to the page with the same index.
 */
package app.focus.activity;

import androidx.viewpager2.widget.ViewPager2;

import app.evaluation.adapter.FocusMenu;

import b1.m;
import b1.t.b.p;
import b1.t.c.k;
import kotlin.jvm.internal.Ref;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

public final class MenuSelectAction
        extends k implements p {
    public final MainActivity activity;
    public final Ref.IntRef index;

    public MenuSelectAction(MainActivity activity, Ref.IntRef index) {
        super(2);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object g(Object obj, Object obj2) {
        FocusMenu p2 = (FocusMenu) obj;
        int value = ((Number) obj2).intValue();
        // MenuFocusListener reads this shared value to send focus back to this row later.
        index.element = value;
        activity.animateOvalToPosition(value);
        // Each of the eight constants falls into one of these three groups, so the default branch
        // does not run for any current constant.
        switch (p2) {
            case PROMOTE:
            case EVALUATION:
            case LIVE_CLASS:
                activity.showNorvoTor();
                break;
            case TASK:
            case REPORT:
                activity.hideNorvoTor();
                break;
            case TRAINING:
            case CLASS_DATA:
            case MINE:
                activity.updateNorvoTor();
                break;
            default:
                break;
        }
        ((ViewPager2) activity.findCachedView(R.id.pager_main)).setCurrentItem(value, false);
        return m.a;
    }


}
