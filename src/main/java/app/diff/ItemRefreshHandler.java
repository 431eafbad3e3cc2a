/*
 * Two-argument callback that moves a student's badge for an inserted item: it asks
 * RocketGameFragment.computePosition for a position from the item's index, its focusValue (null
 * counted as 0) and the stored rangeStart and rangeEnd, then sends a ShowAction with that position
 * to the badge view mapped to the student's sn. Students with no view in owner.studentViews get no
 * action.
 */
package app.diff;

import app.data.model.StudentData;
import app.rocket.widget.StudentBadgeView;
import b1.m;
import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;

/**
 * 新数据的处理器
 */
public final class ItemRefreshHandler extends k implements p {
    public final RocketGameFragment owner;
    public final int rangeStart;
    public final int rangeEnd;

    public ItemRefreshHandler(RocketGameFragment owner, int rangeStart, int rangeEnd) {
        super(2);
        this.owner = owner;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public Object g(Object nr, Object nindex) {
        final StudentData anew = (StudentData)nr;
        final int index = ((Number)nindex).intValue();

        j.e(anew, "new");
        int[] pos = RocketGameFragment.computePosition(owner, index, anew.focusValue != null ? anew.focusValue : 0, rangeStart, rangeEnd);
        StudentBadgeView view = owner.studentViews.get(anew.sn);
        if (view != null) view.handleAction(new StudentBadgeView.BadgeAction.ShowAction(pos));

        return m.a;
    }
}
