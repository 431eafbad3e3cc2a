/*
 * Reacts to the result of a reward claim. A null result shows a short failure toast, while a
 * student record refreshes the claimed row of the fragment's rank adapter.
 */
package liveclass.dialogs;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.teaching.model.StudentRecordItem;
import app.liveclass.adapter.StudentRankAdapter;

import tech.velvivan.jalrivia.full.R;

public final class RewardObserver<T> implements Observer<T> {
    public final ClaimRewardFunction claimAction;

    public RewardObserver(ClaimRewardFunction claimRewardFunction) {
        this.claimAction = claimRewardFunction;
    }

    @Override
    public final void onChanged(T t) {
        StudentRecordItem studentModel = (StudentRecordItem) t;
        if (studentModel == null) {
            Context requireContext = this.claimAction.fragment.requireContext();
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast makeText = Toast.makeText(requireContext, R.string.liveclass_reward_failure, 0);
            makeText.show();
            return;
        }
        StudentRankAdapter studentRankAdapter = this.claimAction.fragment.rankAdapter;
        if (studentRankAdapter != null) {
            ClaimRewardFunction claimRewardFunction = this.claimAction;
            int i = claimRewardFunction.position;
            // The row is marked only if the item still at the stored position has the returned
            // studentId, so a list reordered since the claim leaves the selection unchanged. The
            // stored position must still lie within items.
            if (studentRankAdapter.items.get(i).studentId == studentModel.studentId) {
                studentRankAdapter.selectedPosition = i;
                // Only that one row is rebound, with a null payload.
                studentRankAdapter.notifyItemRangeChanged(i, 1, null);
            }
        }
    }
}
