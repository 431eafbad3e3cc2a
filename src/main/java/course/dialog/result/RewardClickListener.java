/*
 * Listener for RewardDialog's buttons: index 0 dismisses and runs the continue callback, index 1
 * dismisses and runs the report callback.
 */
package course.dialog.result;

import android.view.View;

/**
 * 奖励对话框点击监听。
 */
public final class RewardClickListener implements View.OnClickListener {

	public final int index;
	public final Object rewardDialog;

	public RewardClickListener(int index, Object rewardDialog) {
		this.index = index;
		this.rewardDialog = rewardDialog;
	}

	@Override
	public final void onClick(View v) {
		switch (index) {
		case 0:
			// “继续训练”按钮。
			((RewardDialog) rewardDialog).dismiss();
			((RewardDialog) rewardDialog).onActionContinue.invoke();
			break;
		case 1:
			// “查看报告”按钮。
			((RewardDialog) rewardDialog).dismiss();
			((RewardDialog) rewardDialog).onActionReport.invoke();
			break;
		default:
			// Any other index throws a NullPointerException.
			throw null;
		}
	}

}
