/*
 * Two-argument callback for an old item: it looks up the student's stored position and badge view
 * by sn and does nothing if either lookup yields null. Otherwise it sends the view a ReturnAction
 * when the student counts as visible and a HideAction when it does not, both carrying the stored
 * position.
 */
package app.diff;

import app.data.model.StudentData;
import app.rocket.widget.StudentBadgeView;
import b1.m;
import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;

public final class ItemStateUpdater extends k implements p {
    public final RocketGameFragment owner;

    public ItemStateUpdater(RocketGameFragment owner1) {
        super(2);
        this.owner = owner1;
    }

    @Override
    public Object g(Object ole, Object oindex) {
        final StudentData old = (StudentData) ole;
        ((Number) oindex).intValue();

        j.e(old, "old");
        int[] pos = this.owner.studentPositions.get(old.sn);
        if (pos == null) return m.a;

        StudentBadgeView view = this.owner.studentViews.get(old.sn);

        if (view == null)
            return m.a;

        StudentData cur = view.getStudentData();
        boolean visible;

        // Visibility comes from the data the view already holds, not from the old item passed in:
        // the student must be connected, not low on battery and not flagged isNotContacted, and a
        // view with no data is hidden.
        if (cur != null) {
            visible = cur.isConnected
                    && !cur.isLowBattery
                    && !cur.isNotContacted;
        } else {
            visible = false;
        }

        StudentBadgeView.BadgeAction action = visible ?
                new StudentBadgeView.BadgeAction.ReturnAction(pos) :
                new StudentBadgeView.BadgeAction.HideAction(pos);

        view.handleAction(action);

        return m.a;
    }
}
