/*
 * Four-argument callback that re-pins a student's badge after the top-list diff. It ignores the
 * old item and the index, takes the new StudentData and its column, and asks
 * RocketGameFragment.computePosition for a point using the max and min focus captured when it was
 * built.
 */
package app.diff;

import app.rocket.widget.StudentBadgeView;
import app.data.model.StudentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupPositionUpdater extends Lambda implements b1.t.b.r {
    public final RocketGameFragment owner;
    public final int $max;
    public final int $min;

    @Override
    public Object invoke(Object oldItem, Object index, Object newItem, Object column) {
        StudentData oldStudent = (StudentData) oldItem;
        ((Number) index).intValue();
        StudentData newStudent = (StudentData) newItem;
        int columnIndex = ((Number) column).intValue();
        Intrinsics.checkNotNullParameter(oldStudent, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(newStudent, "new");
        RocketGameFragment fragment = this.owner;
        Integer focusValue = newStudent.focusValue;
        // A null focus is placed as 0, and the max and min are the ones the fragment computed for
        // this same update.
        int[] newlyComputedPos = RocketGameFragment.computePosition(fragment, columnIndex, focusValue != null ? focusValue : 0, this.$max, this.$min);
        StudentBadgeView badgeView = this.owner.studentViews.get(newStudent.sn);
        // Students with no badge in studentViews are skipped.
        if (badgeView != null) {
            badgeView.handleAction(new StudentBadgeView.BadgeAction.PinAction(newlyComputedPos));
        }

        return Unit.INSTANCE;
    }

    public GroupPositionUpdater(RocketGameFragment fragment, int max, int min) {
        super(4);
        this.owner = fragment;
        this.$max = max;
        this.$min = min;
    }
}
