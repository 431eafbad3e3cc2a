/*
 * Position-based click handlers for a list of StudentRecordItem rows in a
 * TeachingProgressFragment. Kind 0 shows a toast when the clicked row has no recordId. Otherwise
 * it opens a CoinRewardDialog for the teaching plan item in extra, with a ClaimRewardFunction that
 * carries the fragment, the row and its position. Kind 1 shows a StudentDetailDialog for the row's
 * student and the plan item. owner, items and extra are cast on each call, so they must be the
 * fragment, a List<StudentRecordItem> and a TeachingPlanItem.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import app.teaching.model.StudentRecordItem;
import app.teaching.model.TeachingPlanModel;
import liveclass.dialogs.ClaimRewardFunction;
import liveclass.dialogs.StudentDetailDialog;
import app.liveclass.piechart.CoinRewardDialog;

import java.util.List;
import java.util.Objects;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.liveclass.ui.fragments.TeachingProgressFragment;

public final class TeachingProgressClickListener extends b1.t.c.k implements b1.t.b.l {
    public final int kind;
    public final Object owner;
    /**
     * Indexed by the clicked position, so a position outside the list throws
     * IndexOutOfBoundsException from get.
     */
    public final Object items;
    public final Object extra;

    @Override
    public final Object j(Object arg) {
        switch(this.kind) {
            default:
            throw null;
            case 0:
                int position = ((Number) arg).intValue();
                StudentRecordItem studentModel = ((List<StudentRecordItem>)this.items).get(position);
                // Rows with no recordId get only a toast and no dialog.
                if (studentModel.recordId == null) {
                    Context ctx = ((TeachingProgressFragment) this.owner).requireContext();
                    b1.t.c.j.d(ctx, "requireContext()");
                    Toast toast = Toast.makeText(ctx, R.string.liveclass_record_null, Toast.LENGTH_SHORT);
                    toast.show();
                    b1.t.c.j.b(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                } else {
                    TeachingProgressFragment teachingProgressFragment = (TeachingProgressFragment) this.owner;
                    String itemName = ((TeachingPlanModel.TeachingPlanItem) this.extra).name;
                    int i = TeachingProgressFragment.DEFAULT_POSITION;
                    Objects.requireNonNull(teachingProgressFragment);
                    Context context = teachingProgressFragment.requireContext();
                    b1.t.c.j.d(context, "requireContext()");
                    String studentName = studentModel.studentName;
                    // A null name falls back to an empty string and a null reward to 0, so the
                    // dialog always gets values; for example, reward null gives rewardScore 0.
                    String studentName2 = studentName != null ? studentName : "";
                    Integer reward = studentModel.reward;
                    int rewardScore = reward != null ? reward.intValue() : 0;
                    // The claim action is built with this row and its position, which ties the
                    // dialog's action to the row that was clicked.
                    ClaimRewardFunction action = new ClaimRewardFunction(teachingProgressFragment, studentModel, position);
                    new CoinRewardDialog(context, itemName, studentName2, rewardScore, action).show();
                }
                return b1.m.a;
            case 1:
                int position2 = ((Number) arg).intValue();
                TeachingProgressFragment teachingProgressFragment = (TeachingProgressFragment) this.owner;
                // Kind 1 does not check recordId; it only needs the row's studentId and the plan
                // item's itemId.
                long studentId = ((StudentRecordItem) ((List<StudentRecordItem>) this.items).get(position2)).studentId;
                long itemId = ((TeachingPlanModel.TeachingPlanItem) this.extra).itemId;
                int i = TeachingProgressFragment.DEFAULT_POSITION;
                Objects.requireNonNull(teachingProgressFragment);
                StudentDetailDialog dialog = new StudentDetailDialog(studentId, itemId);
                // The dialog is shown through the child fragment manager, with its simple class
                // name as the tag.
                dialog.show(teachingProgressFragment.getChildFragmentManager(), StudentDetailDialog.class.getSimpleName());
                return b1.m.a;
        }
    }

    public TeachingProgressClickListener(int kind, Object owner, Object items, Object extra) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.extra = extra;
    }
}
